/*
 * Stand-in for the Flurry analytics SDK. The versions that the registry serves lack
 * setLogEnabled(boolean) and init(Context, String), which the app calls. It reports nothing.
 */
package com.flurry.android;

import android.content.Context;

public class FlurryAgent {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String apiKey) {
    }

    public static void onStartSession(Context context) {
    }

    public static void setReportLocation(boolean reportLocation) {
    }

    public static void onEndSession(Context context) {
    }
}
