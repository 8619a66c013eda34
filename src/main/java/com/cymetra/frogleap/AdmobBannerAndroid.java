/*
 * Wraps an AdMob AdView as a banner. Load, show, hide and unload requests from the inherited state
 * handling are each posted to the Android UI thread, where the view is added to, shown in, hidden
 * in or removed from the given RelativeLayout. Placement is held as RelativeLayout parameters that
 * are rebuilt on each alignment. When an ad finishes loading, the view is kept hidden until a
 * show. After a show, a one-shot pre-draw listener reads the laid-out size and reports the banner
 * as shown to the base class, which copies that size into its own width and height.
 */
package com.cymetra.frogleap;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBannerAndroid extends BannerInterface.Fundamentals implements IBannerInterface {

    private final AndroidApplication application;
    private final RelativeLayout layout;
    private final AdView adView;
    private final AdRequest adRequest;
    private int width;
    private int height;
    private RelativeLayout.LayoutParams layoutParams;
    private boolean loaded;
    /**
     * One-shot listener: it unregisters itself before reading the size, so later redraws neither
     * re-measure nor report the banner as shown again. Returning true lets the pending draw go
     * ahead.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            final ViewTreeObserver vto = AdmobBannerAndroid.this.adView.getViewTreeObserver();
            vto.removeOnPreDrawListener(this);
            // The size is read here because by the pre-draw pass the now-visible view has been
            // measured and laid out; right after setVisibility it may not have its new size yet.
            width = adView.getWidth();
            height = adView.getHeight();
            onProviderBannerShown();
            return true;
        }
    };

    /**
     * Every argument is required; a null one throws IllegalArgumentException before any view is
     * created.
     */
    public AdmobBannerAndroid(final AndroidApplication application, final RelativeLayout layout, final String id, AdSize adSize) {
        super(BannerInterface.Provider.ADMOB);

        if (application == null) throw new IllegalArgumentException("application cannot be null.");
        if (layout == null) throw new IllegalArgumentException("layout cannot be null.");
        if (id == null) throw new IllegalArgumentException("id cannot be null.");
        if (adSize == null) throw new IllegalArgumentException("adSize cannot be null.");

        this.application = application;
        this.layout = layout;

        adView = new AdView(application);
        adView.setAdUnitId(id);
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Marks an ad as available so the no-argument show() can proceed, and posts a hide
                // so the freshly loaded ad stays invisible until it is shown.
                loaded = true;
                performHide();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });

        adRequest = new AdRequest.Builder().build();
        // Builds the initial layoutParams that flushLoad needs to add the view; the view has no
        // parent yet, so no layout update happens here.
        performAlign(BannerInterface.BannerAlign.TopCenter);
    }

    public void load() {
        // Goes straight to the perform hook, so the base class's loading flag and load delegate
        // are not touched.
        performLoad();
    }

    public void show() {
        // Does nothing until onAdLoaded has set loaded, and bypasses the base show(Delegate)
        // checks.
        if (loaded)
            performShow();
    }

    public void hide() {
        performHide();
    }

    public void onPause() {
        adView.pause();
    }

    public void onResume() {
        adView.resume();
    }

    public void onDestroy() {
        adView.destroy();
    }

    protected int getBannerWidth() {
        return width;
    }

    protected int getBannerHeight() {
        return height;
    }

    @Override
    public int getVisibleHeight() {
        return height;
    }

    @Override
    protected void performAlign(final BannerInterface.BannerAlign align) {
        // Fresh params on each call, so rules from an earlier alignment don't carry over;
        // switching from TopLeft to BottomRight would otherwise keep ALIGN_PARENT_TOP as well as
        // ALIGN_PARENT_BOTTOM.
        this.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        switch (align) {
            case TopLeft: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            }
            case TopCenter: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            }
            case TopRight: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            }
            case BottomLeft: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            }
            case BottomCenter: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            }
            case BottomRight: {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            }
        }

        // Only an attached view can be updated; before attachment, flushLoad adds the view with
        // these params.
        if (adView.getParent() != null)
            this.layout.updateViewLayout(adView, layoutParams);
    }

    @Override
    protected void performShow() {
        // AdView calls have to run on the UI thread, so each perform method only posts one of the
        // prepared Runnables below.
        application.runOnUiThread(runFlushShow);
    }

    @Override
    protected void performHide() {
        application.runOnUiThread(runFlushHide);
    }

    @Override
    protected void performLoad() {
        application.runOnUiThread(runFlushLoad);
    }

    @Override
    protected void performUnload() {
        application.runOnUiThread(runFlushUnload);
    }

    /**
     * One reusable Runnable per operation, so posting a request allocates nothing.
     */
    private Runnable runFlushShow = new Runnable() {
        @Override
        public void run() {
            flushShow();
        }
    };
    private Runnable runFlushHide = new Runnable() {
        @Override
        public void run() {
            flushHide();
        }
    };

    private final Runnable runFlushUnload = new Runnable() {
        @Override
        public void run() {
            flushUnload();
        }
    };
    private final Runnable runFlushLoad = new Runnable() {
        @Override
        public void run() {
            flushLoad();
        }
    };

    private void flushLoad() {
        // Height is zeroed because the view is hidden again at the end of this load.
        this.height = 0;
        // A second load without an unload finds the view already added.
        if (adView.getParent() == null)
            layout.addView(adView, layoutParams);
        adView.setEnabled(true);
        adView.loadAd(adRequest);
        // Kept GONE while the ad loads; it becomes visible only through flushShow.
        adView.setVisibility(View.GONE);
    }

    private void flushUnload() {
        adView.setEnabled(false);
        adView.setVisibility(View.GONE);
        // Detaching here lets the next flushLoad add the view again.
        layout.removeView(adView);

        height = 0;
    }

    private void flushHide() {
        adView.setVisibility(View.GONE);
        height = 0;
    }

    private void flushShow() {
        adView.setVisibility(View.VISIBLE);
        final ViewTreeObserver vto = adView.getViewTreeObserver();
        // width and height are read on the next pre-draw pass
        vto.addOnPreDrawListener(preDrawListener);
        // Re-applying the params requests a layout, so the pre-draw pass that measures the banner
        // follows.
        layout.updateViewLayout(adView, layoutParams);
    }
}
