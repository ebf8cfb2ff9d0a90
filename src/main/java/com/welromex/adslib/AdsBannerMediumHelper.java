/*
 * Holds one process-wide banner AdView that init builds and loads. When a load succeeds, the view
 * is moved into the stored container and shown. A failed load is retried once through the
 * listener. All callers get the same instance, view and flags from a lazily created holder class.
 */
package com.welromex.adslib;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdsBannerMediumHelper {
    private Context context;
    private AdView adView;
    private ViewGroup adContainer;
    private boolean isReloaded = false;
    private boolean isLoaded = false;


    private AdsBannerMediumHelper() {
    }

    public static AdsBannerMediumHelper getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * An empty or null spot id leaves any existing view untouched; otherwise the old view is
     * destroyed before the new one replaces it, so only one AdView is kept.
     */
    public void init(Context context, String banner_spot_id, AdSize size) {
        if (TextUtils.isEmpty(banner_spot_id)) return;
        this.context = context;
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(context);
        adView.setAdUnitId(banner_spot_id);
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;
                addAdsView();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                isLoaded = false;
                // Retry only once after a failed load
                if (!isReloaded) {
                    isReloaded = true;
                    loadAd();
                }
            }
        });
        loadAd();
    }

    private void loadAd() {
        // Guards against a null view and against sending a second request while one is still
        // pending.
        if (adView != null && !adView.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("5B69F04646ED90E97702733FAF87E90D")
                    .addTestDevice("A9E4062CE5C36064AB38E4D47DAFC154")
                    .addTestDevice("A71C0BD9707AC7A5BD7D32C054DB7B10")
                    .build();
            adView.loadAd(adRequest);
        }
    }


    private void addAdsView() {
        if (adContainer == null || adView == null) return;
        // Clearing the container leaves the banner as its only child.
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // A view that still has a parent can't be added to another ViewGroup, so it is detached
        // first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first call to getInstance, using thread-safe
     * class initialization.
     */
    private static class SingletonHelper {
        private static final AdsBannerMediumHelper INSTANCE = new AdsBannerMediumHelper();
    }

}
