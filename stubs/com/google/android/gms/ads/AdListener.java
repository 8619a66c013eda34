/* Stand-in for the AdMob SDK (an ad service, not rebuilt): only what the app calls. */
package com.google.android.gms.ads;

/**
 * Hears an ad's answers, on the main thread.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
