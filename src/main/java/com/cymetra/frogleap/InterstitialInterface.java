/*
 * Defines a common interface for interstitial ad sources and a base class that turns provider
 * events into one-shot delegate callbacks. A caller passes a delegate to load or show, and
 * Fundamentals stores it before running the subclass's performLoad or performShow. When the
 * subclass later reports loaded, error or closed through a protected hook, the stored delegate is
 * cleared and its callback is posted to the libGDX application thread. A hook therefore only
 * reaches a caller if load or show was called first. The two Universal classes only write trace
 * logs and never call those hooks.
 */
package com.cymetra.frogleap;

import com.badlogic.gdx.Gdx;
import com.pelmenex.x.debug.Log;

public interface InterstitialInterface
{
    public static final boolean strict = false;
    
    /**
     * Tags that identify each source; the controller matches these with ==, so each enum constant
     * identifies one provider kind.
     */
    public enum Provider {
        ADMOB,
        CHARTBOOST,
        CHARTBOOST_MORE_APPS,
        MOPUB,
        UNKNOWN,
        UNKNOWN_MORE_APPS
    }
    
    /**
     * Every callback is a no-op by default, so a listener overrides only the events it needs.
     */
    public static class Delegate {
        public void onLoadedState(InterstitialInterface controller, boolean loaded) {}
        public void onLoaded(InterstitialInterface controller) {}
        public void onClosed(InterstitialInterface controller) {}
        public void onNoFill(InterstitialInterface controller) {}
    }
    
    public Provider getProvider();
    
    /**
     * The answer comes back through the delegate's onLoadedState callback, not as a return value,
     * so callers must wait for that callback.
     */
    public void isLoaded(Delegate closeDelegate);
    public void show(Delegate closeDelegate);
    public void load(Delegate loadDelegate);
    
    
    public static abstract class Fundamentals implements InterstitialInterface {
        private final Provider provider;
        private Delegate loadDelegate;
        private Delegate closeDelegate;
        
        protected Fundamentals(Provider provider) {
            if (provider == null) {
                throw new IllegalArgumentException("provider cannot be null");
            }
            
            this.provider = provider;
        }
        
        public Provider getProvider() {
            return provider;
        }
        
        /**
         * Replaces any delegate still waiting from an earlier load, so only the latest caller
         * hears the result.
         */
        public void load(Delegate loadDelegate) {
            this.loadDelegate = loadDelegate;
            performLoad();
        }
        
        
        
        public void show(Delegate closeDelegate) {
            this.closeDelegate = closeDelegate;
            performShow();
        }
        
        protected abstract void performLoad();
        
        protected abstract void performShow();
        
        /**
         * Clearing the field before posting means repeated loaded reports after one load call
         * deliver only one onLoaded. The delegate then runs later on the application thread, not
         * inside this call.
         */
        protected void onProviderInterstitialLoaded() {
            if (loadDelegate != null) {
                final Delegate delegate = loadDelegate;
                loadDelegate = null;
                
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        delegate.onLoaded(Fundamentals.this);
                    }
                });
            }
        }
        
        /**
         * A provider error is reported to callers as onNoFill.
         */
        protected void onProviderInterstitialError() {
            if (loadDelegate != null) {
                final Delegate delegate = loadDelegate;
                loadDelegate = null;
                
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        delegate.onNoFill(Fundamentals.this);
                    }
                });
            }
        }
        
        /**
         * Uses the delegate stored by show, which is separate from the load delegate, so a pending
         * load and a showing ad do not overwrite each other.
         */
        protected void onProviderInterstitialClosed() {
            if (closeDelegate != null) {
                final Delegate delegate = closeDelegate;
                closeDelegate = null;
                
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        delegate.onClosed(Fundamentals.this);
                    }
                });
            }
        }
    }
    
    /**
     * Tagged UNKNOWN, it never invokes the Fundamentals hooks or onLoadedState, so delegates
     * handed to it are never called back.
     */
    public static class InterstitialUniversal extends Fundamentals {
        public InterstitialUniversal() {
            super(Provider.UNKNOWN);
        }

        protected void performLoad() {
            Log.trace(this, "Interstitial load called");
        }

        protected void performShow() {
            Log.trace(this, "Interstitial show called");
        }

        @Override
        public void isLoaded(Delegate closeDelegate) {
            Log.trace(this, "Loaded state asked for interstitial");
        }
    }
    
    /**
     * Behaves like InterstitialUniversal but is tagged UNKNOWN_MORE_APPS.
     */
    public static class MoreAppsUniversal extends Fundamentals {
        public MoreAppsUniversal() {
            super(Provider.UNKNOWN_MORE_APPS);
        }

        protected void performLoad() {
            Log.trace(this, "Interstitial load called");
        }

        protected void performShow() {
            Log.trace(this, "More apps show called");
        }

        @Override
        public void isLoaded(Delegate closeDelegate) {
            Log.trace(this, "Loaded state asked for more apps");
        }
    }
}
