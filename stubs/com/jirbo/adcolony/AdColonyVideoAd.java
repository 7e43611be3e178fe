/*
 * Stand-in for the AdColony ad SDK's video ad, which no registry serves. An ad is ready only in a
 * zone that AdColony.configure was given; show() writes a log line that names its zone.
 */
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd {
    private final String zoneId;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isReady() {
        return AdColony.isConfigured(zoneId);
    }

    public void show() {
        Log.i("AdColony", "Showing a video ad in zone " + zoneId);
    }
}
