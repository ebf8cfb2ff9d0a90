/*
 * Reports whether ads may show; the answer comes from a constant flag.
 */
package com.welromex.adslib;

public class AdsCommon {

    public static boolean checkShowAds() {
        return isEnableAds() != 0;
    }

    // Ads are always enabled
    private static long isEnableAds() {
        return 1;
    }
}
