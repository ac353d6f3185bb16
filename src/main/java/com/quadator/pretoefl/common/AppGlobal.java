package com.quadator.pretoefl.common;

/**
 * App-wide state: when an interstitial ad was last shown.
 */
public class AppGlobal {
    /** Remote config key of the least seconds between two interstitials. */
    public static final String TIME_DISPLAY_ADS_KEY = "time_display_ads";
    private static AppGlobal instance;
    private long lastShowAdsMillis;

    public static synchronized AppGlobal sharedInstance() {
        if (instance == null)
            instance = new AppGlobal();
        return instance;
    }

    public long secondSinceLastShowAds() {
        return (System.currentTimeMillis() - lastShowAdsMillis) / 1000;
    }

    public void updateShowAds() {
        lastShowAdsMillis = System.currentTimeMillis();
    }
}
