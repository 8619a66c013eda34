/*
 * Defines a banner ad contract and a base class that enforces its lifecycle: load, then show, then
 * hide, then unload, with cancel calls for a pending load or show. The base class keeps the
 * loading, loaded, showing and shown flags and one delegate per pending request, and calls an
 * abstract perform hook for each step. Subclasses report completion through the onProvider
 * callbacks, which update the flags and post the delegate's callback to the libGDX application
 * thread. A provider-less implementation logs each step and completes load and show at once with a
 * fixed 320 by 60 size.
 */
package com.cymetra.frogleap;

import com.badlogic.gdx.Gdx;
import com.pelmenex.x.debug.Log;

@Deprecated
public interface BannerInterface {

    public static enum BannerAlign {
        TopLeft,
        TopCenter,
        TopRight,
        BottomLeft,
        BottomCenter,
        BottomRight
    }

    public static enum Provider {
        ADMOB,
        MOPUB,
        UNKNOWN
    }

    Provider getProvider();

    int getWidth();

    int getHeight();

    void setAlign(final BannerAlign align);

    BannerAlign getAlign();

    void load(final Delegate delegate);

    void cancelLoad();

    void unload();

    void show(final Delegate delegate);

    void cancelShow();

    /**
     * Hides the shown banner. Shown banner has to be visible on the screen. Banner can only be
     * removed from memory when it is hidden.
     *
     * @throws IllegalStateException If banner is not shown.
     */
    void hide();

    /**
     * Every callback is empty, so callers override only the ones they need.
     */
    public static class Delegate {
        public void onShown(final BannerInterface banner) {
        }

        public void onLoaded(final BannerInterface banner) {
        }

        public void onNoFill(final BannerInterface banner) {
        }
    }

    abstract static class Fundamentals implements BannerInterface {

        private final Provider provider;
        /**
         * Default placement; it reaches the subclass only once setAlign calls performAlign.
         */
        private BannerAlign align = BannerAlign.BottomLeft;
        private boolean loading, loaded, showing, shown;
        private Delegate loadDelegate, showDelegate;
        /**
         * Width and height are copied from the subclass when a show completes and reset to zero on
         * hide.
         */
        private int width;
        private int height;

        protected Fundamentals(final Provider provider) {
            if (provider == null) throw new IllegalArgumentException("provider cannot be null.");
            this.provider = provider;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public BannerInterface.Provider getProvider() {
            return provider;
        }

        @Override
        public void setAlign(final BannerInterface.BannerAlign align) {
            if (align == null) throw new IllegalArgumentException("align cannot be null.");
            this.align = align;
            performAlign(align);
        }

        @Override
        public BannerAlign getAlign() {
            return align;
        }

        @Override
        public void load(final Delegate delegate) {
            if (loaded) throw new IllegalStateException("Banner is already loaded.");
            if (loading) throw new IllegalStateException("Banner is still loading. Wait for it to finish.");

            // The flag and delegate are set before performLoad because a subclass may report
            // completion synchronously inside it, as BannerUniversal does; if they were set
            // afterwards, onProviderBannerLoaded would find loading false and ignore the result.
            loading = true;
            loadDelegate = delegate;
            performLoad();
        }

        @Override
        public void cancelLoad() {
            // Only clears local state; a later provider callback for the abandoned request is
            // ignored because loading is now false.
            if (!loading) throw new IllegalArgumentException("Banner has to be in loading state to cancel.");
            loading = false;
            loadDelegate = null;
        }

        @Override
        public void unload() {
            if (!loaded) throw new IllegalStateException("Banner has to be loaded to be unloaded.");
            if (shown) throw new IllegalStateException("Banner cannot be unloaded while it is shown. Hide it first.");
            // The checks run in order, so for a loaded banner that is shown, the "shown" message
            // is reported first.
            if (showing)
                throw new IllegalStateException("Banner cannot be unloaded while it is showing up. Cancel show request first.");

            loaded = false;
            performUnload();
        }

        @Override
        public void show(final Delegate delegate) {
            if (!loaded) throw new IllegalStateException("Banner has to be loaded to be shown.");
            if (shown) throw new IllegalStateException("Banner is already shown.");
            if (showing) throw new IllegalStateException("Banner is still showing up. Wait for it to finish.");

            // Set before performShow for the same reason as in load: BannerUniversal reports the
            // show from inside performShow.
            showing = true;
            showDelegate = delegate;
            performShow();
        }

        @Override
        public void cancelShow() {
            if (!showing) throw new IllegalArgumentException("Banner has to be in showing state to cancel.");
            showing = false;
            showDelegate = null;
        }

        @Override
        public void hide() {
            if (!shown) throw new IllegalStateException("Banner cannot be hidden because it is not shown.");
            // The flag and size are cleared before performHide, so the getters read zero even
            // while the subclass hides the banner asynchronously.
            shown = false;
            width = 0;
            height = 0;
            performHide();
        }

        protected void onProviderBannerLoaded() {
            // Callbacks that arrive outside a load, for example after cancelLoad, change nothing.
            if (loading) {
                loading = false;
                loaded = true;

                if (loadDelegate != null) {
                    // The delegate is cleared before posting so each request is answered once, and
                    // the answer runs on the libGDX application thread.
                    final Delegate delegate = loadDelegate;
                    loadDelegate = null;
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            delegate.onLoaded(Fundamentals.this);
                        }
                    });
                }
            }
        }

        protected void onProviderBannerError() {
            // loaded stays false, so load can be called again after a no-fill.
            if (loading) {
                loading = false;
                if (loadDelegate != null) {
                    final Delegate delegate = loadDelegate;
                    loadDelegate = null;
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            delegate.onNoFill(Fundamentals.this);
                        }
                    });
                }
            }
        }

        protected void onProviderBannerShown() {
            if (showing) {
                showing = false;
                shown = true;
                // The size is taken from the subclass at the moment the show completes;
                // AdmobBannerAndroid supplies the size it measured on pre-draw.
                width = getBannerWidth();
                height = getBannerHeight();

                if (showDelegate != null) {
                    final Delegate delegate = showDelegate;
                    showDelegate = null;
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            delegate.onShown(Fundamentals.this);
                        }
                    });
                }
            }
        }

        protected abstract int getBannerWidth();

        protected abstract int getBannerHeight();

        protected abstract void performAlign(final BannerAlign align);

        protected abstract void performShow();

        protected abstract void performHide();

        protected abstract void performLoad();

        /**
         * Unlike the other hooks this one is optional, with a default that does nothing.
         */
        protected void performUnload() {

        }
    }

    class BannerUniversal extends Fundamentals {
        public BannerUniversal() {
            super(Provider.UNKNOWN);
        }

        @Override
        protected int getBannerWidth() {
            // Fixed size that the base class reports through getWidth and getHeight after a show:
            // 320 wide, 60 high.
            return 320;
        }

        @Override
        protected int getBannerHeight() {
            return 60;
        }

        @Override
        protected void performAlign(final BannerAlign align) {
            Log.trace(this, "Aligning banner:", align);
        }

        @Override
        protected void performShow() {
            Log.trace(this, "Showin banner");
            onProviderBannerShown();
        }

        @Override
        protected void performHide() {
            Log.trace(this, "Hiding banner");
        }

        @Override
        protected void performLoad() {
            Log.trace(this, "Loading banner");
            onProviderBannerLoaded();
        }

        @Override
        protected void performUnload() {
            Log.trace(this, "Unloading banner");
        }
    }
}
