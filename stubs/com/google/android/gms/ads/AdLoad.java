/* Stand-in for the AdMob SDK (an ad service, not rebuilt): the load that AdView and InterstitialAd share. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers a load on the main looper: a request without an ad unit id fails as invalid, any
 * other fills.
 */
final class AdLoad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void answer(final String adUnitId, final AdListener listener, final Runnable onFilled) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    onFilled.run();
                    if (listener != null) listener.onAdLoaded();
                }
            }
        });
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private AdLoad() {
    }
}
