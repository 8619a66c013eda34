package com.cymetra.frogleap;

import com.badlogic.gdx.utils.Array;
import com.cymetra.frogleap.InterstitialInterface.Provider;

/**
 * Loads providers in list order, falling to the next on no-fill, and keeps the loaded interstitial
 * until showLoadedInterstitial shows it.
 */
public class InterstitialsController {
    public static class Delegate {
        public void onInterstitialClosed(InterstitialsController controller) {
            // Override
        };
    }
    
    private final InterstitialCollection interstitialCollection;
    private boolean latestLoadingDone = true;
    private InterstitialInterface loadFlowInterstitial;
    private boolean restartLoadFlow;
    /**
     * Say which request an onLoadedState answer belongs to. If both are set, the show check wins
     * and the load-flow check is dropped.
     */
    private boolean loadStateLoadFlowCheck;
    private boolean loadStateShowCheck;
    private Provider[] providers;
    
    private final Array<Delegate> delegates = new Array<Delegate>();
    
    private final InterstitialInterface.Delegate interstitialDelegate = new InterstitialInterface.Delegate() {
        public void onLoadedState(InterstitialInterface interstitial, boolean loaded) {
            // Both flags are copied and cleared before acting, so a check started while handling
            // this answer keeps its own flag.
            boolean loadFlowLaunchCheck = loadStateLoadFlowCheck;
            boolean loadFlowShowCheck = loadStateShowCheck;
            loadStateLoadFlowCheck = false;
            loadStateShowCheck = false;
                
            if (loadFlowShowCheck) {
                if (loaded) {
                    // The load state is still valid
                    loadFlowInterstitial.show(interstitialDelegate);
                    // The controller doesn't care who is the current interstitial anymore
                } else {
                    // The interstitial must have unloaded when the state check was in progress
                    // Do nothing, no interstitial no show
                }
                // Dropped whether or not it was shown, so the next show needs a new load flow.
                loadFlowInterstitial = null;
            } else if (loadFlowLaunchCheck) {
                if (!loaded) {
                    // The interstitial is no longer loaded, start over
                    startLoadFlow();
                } else {
                    if (getProviderIndex(loadFlowInterstitial.getProvider()) == -1) {
                        // The provider is no longer in the list, start new load flow
                        startLoadFlow();
                    } else {
                        // Still loaded and still in the list, nothing to do
                    }
                }
            }
        }

        public void onLoaded(InterstitialInterface interstitial) {
            latestLoadingDone = true;
            restartLoadFlow = false;
            loadFlowInterstitial = interstitial;
        }

        public void onClosed(InterstitialInterface interstitial) {
            loadFlowInterstitial = null;
            
            // Inform delegates about the end of the interstitial life cycle
            for (Delegate delegate : delegates) {
                delegate.onInterstitialClosed(InterstitialsController.this);
            }
        }

        // Example: providers [ADMOB, CHARTBOOST, UNKNOWN]. A no-fill from ADMOB (index 0) loads
        // CHARTBOOST. A no-fill from UNKNOWN (index 2, the last) stops, leaving it as
        // loadFlowInterstitial.
        public void onNoFill(InterstitialInterface interstitial) {
            latestLoadingDone = true;
            if (restartLoadFlow) {
                // User of the controller has called launchLoadFlow to restart the loading of a new interstitial
                restartLoadFlow = false;
                // latestLoadingDone is already true here, so this call acts at once instead of
                // deferring again.
                launchLoadFlow();
            } else {
                int providerIndex = getProviderIndex(interstitial.getProvider());
                if (providerIndex == -1) {
                    // Provider is no longer in the list, start loading from the beginning
                    launchLoadFlow();
                } else if (providerIndex < providers.length - 1) {
                    latestLoadingDone = false;
                    loadFlowInterstitial = interstitialCollection.getInterstitial(providers[providerIndex + 1]);
                    loadFlowInterstitial.load(interstitialDelegate);
                } else {
                    // It's after the last provider in the list of providers, nothing more to do
                }
            }
        }
    };
    
    public InterstitialsController(InterstitialCollection interstitialCollection) {
        if (interstitialCollection == null) {
            throw new IllegalArgumentException("interstitialCollection cannot be null");
        }
        
        this.interstitialCollection = interstitialCollection;
    }
    
    /**
     * Must be called before launchLoadFlow. Keeps the given order, drops providers the collection
     * lacks, and throws if none remain, so providers[0] always exists.
     */
    public void setProviders(Provider[] providers) {
        if (providers == null) {
            throw new IllegalArgumentException("providers cannot be null");
        }
        
        this.providers = getFilteredProviders(interstitialCollection, providers);
    }

    public void launchLoadFlow() {
        // A deferred restart is carried out by the next no-fill. An onLoaded clears it instead.
        if (!latestLoadingDone) {
            restartLoadFlow = true;
        } else {
            restartLoadFlow = false;
            if (loadFlowInterstitial == null) {
                startLoadFlow();
            } else {
                // An already loaded interstitial is kept rather than reloaded. onLoadedState
                // restarts the flow if it has unloaded or left the list.
                loadStateLoadFlowCheck = true;
                loadFlowInterstitial.isLoaded(interstitialDelegate);
            }
        }
    }
    
    private void startLoadFlow() {
        latestLoadingDone = false;
        loadFlowInterstitial = interstitialCollection.getInterstitial(providers[0]);
        loadFlowInterstitial.load(interstitialDelegate);
    }
    
    /**
     * Only starts loading; showing is a separate call to showLoadedInterstitial.
     */
    public void loadAndShow() {
        launchLoadFlow();
    }

    /**
     * Does nothing when no interstitial is held. The show happens later, after the asynchronous
     * loaded check confirms it.
     */
    public void showLoadedInterstitial() {
        if (loadFlowInterstitial != null) {
            loadStateShowCheck = true;
            loadFlowInterstitial.isLoaded(interstitialDelegate);
        }
    }

    private int getProviderIndex(Provider provider) {
        for (int i = 0, n = providers.length; i < n; ++i) {
            if (providers[i] == provider) {
                return i;
            }
        }
        
        return -1;
    }
    
    /**
     * Two passes so the result is allocated once at exact size. Example: [ADMOB, MOPUB,
     * CHARTBOOST] with MOPUB absent gives count 2 and [ADMOB, CHARTBOOST].
     */
    private Provider[] getFilteredProviders(InterstitialCollection interstitialCollection, Provider[] providers) {
        // Only one allocation for the return array
        // No additional allocation to trim the allocated array
        int count = 0;
        for (Provider provider : providers) {
            if (interstitialCollection.hasProvider(provider)) {
                ++count;
            }
        }
        
        if (count == 0) {
            throw new IllegalArgumentException("No providers found in backend.");
        } else {
            int index = 0;
            Provider[] filteredArray = new Provider[count];
            for (int i = 0, n = providers.length; i < n; ++i) {
                if (interstitialCollection.hasProvider(providers[i])) {
                    filteredArray[index] = providers[i];
                    ++index;
                }
            }
            return filteredArray;
        }
    }
    
    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }
    
    public void removeDelegate(Delegate delegate) {
        // Compares by identity and removes only the first match; addDelegate allows duplicates.
        delegates.removeValue(delegate, true);
    }
    
    public boolean hasDelegate(Delegate delegate) {
        return delegates.contains(delegate, true);
    }
}
