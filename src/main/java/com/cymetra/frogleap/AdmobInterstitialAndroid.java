/*
 * Adapts an AdMob interstitial ad to the inherited interstitial state handling. Load and show
 * requests are posted to the Android UI thread, and the ad listener's loaded, failed and closed
 * callbacks are forwarded to the base class. A load-state query stores its delegate, reads the
 * ad's loaded flag on the UI thread, and delivers the answer on the libGDX application thread
 * through Gdx.app.postRunnable.
 */
package com.cymetra.frogleap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitialAndroid extends InterstitialInterface.Fundamentals {

    private final AndroidApplication application;
    private final AdRequest adRequest;
    private final InterstitialAd ad;
    private Delegate loadStateDelegate;

    /**
     * Both arguments are required; a null one throws IllegalArgumentException.
     */
    public AdmobInterstitialAndroid(AndroidApplication application, String id) {
        super(Provider.ADMOB);

        if (application == null)
            throw new IllegalArgumentException("application cannot be null.");
        if (id == null) throw new IllegalArgumentException("id cannot be null.");

        this.application = application;
        this.adRequest = new AdRequest.Builder().build();
        ad = new InterstitialAd(application);
        ad.setAdUnitId(id);

        // Each listener callback only forwards to the base class, which keeps the interstitial's
        // state.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onProviderInterstitialLoaded();
            }

            @Override
            public void onAdFailedToLoad(final int errorCode) {
                onProviderInterstitialError();
            }

            @Override
            public void onAdClosed() {
                onProviderInterstitialClosed();
            }
        });
    }

    @Override
    protected void performLoad() {
        application.runOnUiThread(runFlushLoad);
    }

    @Override
    protected void performShow() {
        application.runOnUiThread(runFlushShow);
    }

    @Override
    public void isLoaded(InterstitialInterface.Delegate delegate) {
        // Only one pending query is kept: a second call before the posted runnable runs replaces
        // the delegate, the first run answers the newer delegate, and the second run finds null
        // and does nothing.
        this.loadStateDelegate = delegate;
        application.runOnUiThread(runFlushLoadState);
    }

    private final Runnable runFlushShow = new Runnable() {
        @Override
        public void run() {
            flushShow();
        }
    };

    private final Runnable runFlushLoad = new Runnable() {
        @Override
        public void run() {
            flushLoad();
        }
    };

    private final Runnable runFlushLoadState = new Runnable() {
        @Override
        public void run() {
            flushLoadState();
        }
    };

    private void flushShow() {
        ad.show();
    }

    private void flushLoad() {
        ad.loadAd(adRequest);
    }

    private void flushLoadState() {
        if (loadStateDelegate != null) {
            // Cleared before posting, so each stored delegate receives exactly one answer.
            final InterstitialInterface.Delegate delegate = loadStateDelegate;
            loadStateDelegate = null;
            // Read on the UI thread; the delegate gets this captured value even if the ad's state
            // changes before the render thread runs it.
            final boolean loaded = ad.isLoaded();
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    delegate.onLoadedState(AdmobInterstitialAndroid.this, loaded);
                }
            });
        }
    }
}
