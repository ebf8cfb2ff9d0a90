/*
 * Decides whether ads may show from a remote config flag and one whitelisted account number.
 */
package com.sellania.tinnganradio.fcm.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sellania.tinnganradio.provider.AppStateProvider;

public class AdsUtils {
    /**
     * True only when ENABLE_ADS is non-zero and the account is not whitelisted; for example,
     * ENABLE_ADS 0 hides ads for everyone.
     */
    public static boolean checkShowAds(){
        return !(isEnableAds() == 0 || isWhiteList());
    }

    private static long isEnableAds(){
        return FirebaseRemoteConfig.getInstance().getLong("ENABLE_ADS");
    }

    private static boolean isWhiteList(){
        boolean whiteListed;
        try{
            whiteListed = AppStateProvider.getInstance().getMsisdn().equals("0900000000");
        }catch (Exception ex){
            return false;
        }
        if (whiteListed) {
            return true;
        }
        return false;
    }



}
