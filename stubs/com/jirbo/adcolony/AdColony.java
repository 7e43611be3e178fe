/*
 * Stand-in for the AdColony ad SDK, which no registry serves. It shows no real ads: it only
 * remembers the zones that configure was given, so that an AdColonyVideoAd in one of them is ready.
 */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final Set<String> zones = new HashSet<>();

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
    }

    static boolean isConfigured(String zoneId) {
        return zones.contains(zoneId);
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
