/* Stand-in for the AdMob SDK (an ad service, not rebuilt): a banner view that shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A view whose size is its AdSize.
 */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No ad unit id fails the load here; AdMob throws instead.
     */
    public void loadAd(AdRequest request) {
        AdLoad.answer(adUnitId, adListener, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()));
    }
}
