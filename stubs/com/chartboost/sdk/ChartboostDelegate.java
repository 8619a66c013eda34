/* Stand-in for the Chartboost SDK (an ad service, not rebuilt): only what the app calls. */
package com.chartboost.sdk;

/**
 * Hears the SDK's answers for interstitials and the more-apps page.
 */
public interface ChartboostDelegate {
    void didCacheInterstitial();

    void didFailToLoadInterstitial();

    void didDismissInterstitial();

    void didCacheMoreApps();

    void didFailToLoadMoreApps();

    void didDismissMoreApps();
}
