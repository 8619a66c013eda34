/* Stand-in for the Chartboost SDK (an ad service, not rebuilt): it shows no ads. */
package com.chartboost.sdk;

import android.app.Activity;

/**
 * Caching fills once a session was started with a non-empty app id and signature, else it
 * fails. A shown ad stays open until a back press closes it.
 */
public final class Chartboost {
    private static final Chartboost INSTANCE = new Chartboost();

    private String appId;
    private String appSignature;
    private ChartboostDelegate delegate;
    private boolean started;
    private boolean interstitialCached, moreAppsCached;
    private boolean interstitialOpen, moreAppsOpen;

    public static Chartboost sharedChartboost() {
        return INSTANCE;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.appId = appId;
        this.appSignature = appSignature;
        this.delegate = delegate;
        started = interstitialCached = moreAppsCached = interstitialOpen = moreAppsOpen = false;
    }

    public void onStart(Activity activity) {
        started = !appId.isEmpty() && !appSignature.isEmpty();
    }

    public void onStop(Activity activity) {
        started = false;
    }

    public void onDestroy(Activity activity) {
    }

    public void cacheInterstitial() {
        interstitialCached = started;
        if (started) delegate.didCacheInterstitial();
        else delegate.didFailToLoadInterstitial();
    }

    public boolean hasCachedInterstitial() {
        return interstitialCached;
    }

    public void showInterstitial() {
        if (!interstitialCached) return;
        interstitialCached = false;
        interstitialOpen = true;
    }

    public void cacheMoreApps() {
        moreAppsCached = started;
        if (started) delegate.didCacheMoreApps();
        else delegate.didFailToLoadMoreApps();
    }

    public boolean hasCachedMoreApps() {
        return moreAppsCached;
    }

    public void showMoreApps() {
        if (!moreAppsCached) return;
        moreAppsCached = false;
        moreAppsOpen = true;
    }

    /**
     * @return true when an open ad was closed
     */
    public boolean onBackPressed() {
        if (interstitialOpen) {
            interstitialOpen = false;
            delegate.didDismissInterstitial();
            return true;
        }
        if (moreAppsOpen) {
            moreAppsOpen = false;
            delegate.didDismissMoreApps();
            return true;
        }
        return false;
    }
}
