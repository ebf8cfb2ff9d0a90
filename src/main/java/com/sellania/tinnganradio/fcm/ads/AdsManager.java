/*
 * Process-wide singleton that starts the Mobile Ads SDK and sets up the medium banner, keeping the
 * activity from initAds for later calls.
 */
package com.sellania.tinnganradio.fcm.ads;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.welromex.adslib.AdsBannerMediumHelper;

public class AdsManager {
    private Activity context;

    private AdsManager() {

    }

    /**
     * Holder idiom: the instance is made on the first getInstance call, with thread safety from
     * class loading.
     */
    private static class SingletonHelper {
        private static final AdsManager INSTANCE = new AdsManager();
    }

    public static AdsManager getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * An empty or null adsId skips SDK initialisation, but the activity is still stored.
     */
    public void initAds(final Activity context, String adsId){
        this.context = context;
        if(!TextUtils.isEmpty(adsId))
            MobileAds.initialize(context, adsId);
    }

    /**
     * Uses the activity saved by initAds, so initAds must run first; does nothing when
     * AdsUtils.checkShowAds is false.
     */
    public void initAdsBannerMedium(String ads_unitId, AdSize adSize) {
        if(AdsUtils.checkShowAds()){
            AdsBannerMediumHelper.getInstance().init(context,ads_unitId,adSize);
        }
    }
}
