/*
 * Wraps one banner AdView per instance. init builds and loads the view, and the listener records
 * load success and hands the view to an optional callback. showAd places a loaded view into a
 * given container, or requests a new load when nothing is loaded yet. A failed load is retried
 * once, and showAd resets that retry flag each time it displays a loaded banner. The constructor
 * needs a non-null context, and init must run before showAd.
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

public class AdsHelper {
    private Context context;
    private AdView adView;
    private boolean isLoaded = false, isReloaded = false;

    public AdsHelper(Context context) {
        this.context = context;
    }

    /**
     * With a null context or empty spot id nothing is built and adView stays null, so loadAd and
     * showAd then do nothing.
     */
    public void init(String spot_id, AdSize size, AdsBannerListener listener) {
        if (context == null || TextUtils.isEmpty(spot_id)) return;
        adView = new AdView(context);
        adView.setAdUnitId(spot_id);
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                isLoaded = true;
                if (listener != null) {
                    // The callback receives the view, but it is not attached anywhere here; the
                    // caller decides where it goes.
                    listener.onAdShow(adView);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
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

    public void loadAd() {
        if (adView != null && !adView.isLoading()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("5B69F04646ED90E97702733FAF87E90D")
                    .addTestDevice("A9E4062CE5C36064AB38E4D47DAFC154")
                    .addTestDevice("A71C0BD9707AC7A5BD7D32C054DB7B10")
                    .build();
            adView.loadAd(adRequest);
        }
    }

    private boolean canShowAd() {
        return adView != null && isLoaded;
    }

    /**
     * Example: a showAd call made before loading finishes finds isLoaded false and calls loadAd,
     * which returns at once while the request is pending; a later call after onAdLoaded attaches
     * the view.
     */
    public void showAd(ViewGroup adsView) {
        if (AdsCommon.checkShowAds()) {
            if (canShowAd()) {
                isReloaded = false;
                addAdsView(adsView);
            } else {
                this.loadAd();
            }
        }
    }

    private void addAdsView(ViewGroup container) {
        if (container == null || adView == null) return;
        // The container ends up holding only the banner, which is first detached from any previous
        // parent.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public void onDestroy() {
        if (adView != null) adView.destroy();
    }

    public interface AdsBannerListener {
        void onAdShow(AdView adView);
    }
}
