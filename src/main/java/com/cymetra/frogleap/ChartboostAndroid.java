package com.cymetra.frogleap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;

/**
 * Chartboost interstitials and more-apps pages. All SDK calls run on the UI thread; the SDK's
 * answers reach each ad's base class, which sends them on to the libGDX render thread.
 */
public class ChartboostAndroid {

    private final AndroidApplication application;
    private final Chartboost chartboost;
    /**
     * Both ads share one Chartboost instance and one delegate. The provider decides which SDK
     * calls each ad makes.
     */
    private final ChartboostAd interstitial = new ChartboostAd(InterstitialInterface.Provider.CHARTBOOST);
    private final ChartboostAd moreApps = new ChartboostAd(InterstitialInterface.Provider.CHARTBOOST_MORE_APPS);

    /**
     * Each SDK callback goes to the ad it concerns. Interstitial events never reach moreApps, and
     * the reverse also holds.
     */
    private final ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override
        public void didCacheInterstitial() {
            interstitial.onProviderInterstitialLoaded();
        }

        @Override
        public void didFailToLoadInterstitial() {
            interstitial.onProviderInterstitialError();
        }

        @Override
        public void didDismissInterstitial() {
            interstitial.onProviderInterstitialClosed();
        }

        @Override
        public void didCacheMoreApps() {
            moreApps.onProviderInterstitialLoaded();
        }

        @Override
        public void didFailToLoadMoreApps() {
            moreApps.onProviderInterstitialError();
        }

        @Override
        public void didDismissMoreApps() {
            moreApps.onProviderInterstitialClosed();
        }
    };

    public ChartboostAndroid(AndroidApplication application, String appId, String appSignature) {
        // All three arguments are checked before any SDK call, so a bad argument leaves the SDK
        // untouched.
        if (application == null) throw new IllegalArgumentException("application cannot be null.");
        if (appId == null) throw new IllegalArgumentException("appId cannot be null.");
        if (appSignature == null) throw new IllegalArgumentException("appSignature cannot be null.");

        this.application = application;
        chartboost = Chartboost.sharedChartboost();
        // The delegate is registered here. SDK answers before this call have nowhere to go.
        chartboost.onCreate(application, appId, appSignature, delegate);
    }

    public InterstitialInterface getInterstitial() {
        return interstitial;
    }

    public InterstitialInterface getMoreApps() {
        return moreApps;
    }

    /**
     * The activity must forward its start, stop and destroy events here, in that lifecycle order.
     */
    public void onStart() {
        chartboost.onStart(application);
    }

    public void onStop() {
        chartboost.onStop(application);
    }

    public void onDestroy() {
        chartboost.onDestroy(application);
    }

    /**
     * @return true when an open ad took the back press and closed
     */
    public boolean onBackPressed() {
        // false means no ad took the press, so the activity should handle it itself.
        return chartboost.onBackPressed();
    }

    /**
     * An interstitial or, for CHARTBOOST_MORE_APPS, the more-apps page.
     */
    private class ChartboostAd extends InterstitialInterface.Fundamentals {
        private final boolean isMoreApps;
        private Delegate loadStateDelegate;

        ChartboostAd(Provider provider) {
            super(provider);
            isMoreApps = provider == Provider.CHARTBOOST_MORE_APPS;
        }

        @Override
        protected void performLoad() {
            // SDK calls run on the UI thread, whatever thread asked for the load.
            application.runOnUiThread(runFlushLoad);
        }

        @Override
        protected void performShow() {
            application.runOnUiThread(runFlushShow);
        }

        @Override
        public void isLoaded(Delegate delegate) {
            // As in AdmobInterstitialAndroid, a second query before the UI thread runs replaces
            // the first delegate.
            this.loadStateDelegate = delegate;
            application.runOnUiThread(runFlushLoadState);
        }

        private final Runnable runFlushLoad = new Runnable() {
            @Override
            public void run() {
                if (isMoreApps) chartboost.cacheMoreApps();
                else chartboost.cacheInterstitial();
            }
        };

        private final Runnable runFlushShow = new Runnable() {
            @Override
            public void run() {
                if (isMoreApps) chartboost.showMoreApps();
                else chartboost.showInterstitial();
            }
        };

        private final Runnable runFlushLoadState = new Runnable() {
            @Override
            public void run() {
                // This is null when an earlier queued run already took the delegate. Two queries
                // before the UI thread runs leave the second run nothing to do.
                if (loadStateDelegate != null) {
                    final Delegate delegate = loadStateDelegate;
                    // The delegate is cleared before the query, so an isLoaded call made meanwhile
                    // sets a fresh one.
                    loadStateDelegate = null;
                    // The cache state is read on the UI thread but delivered on the render thread,
                    // where the game expects delegate calls.
                    final boolean loaded = isMoreApps ? chartboost.hasCachedMoreApps() : chartboost.hasCachedInterstitial();
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            delegate.onLoadedState(ChartboostAd.this, loaded);
                        }
                    });
                }
            }
        };
    }
}
