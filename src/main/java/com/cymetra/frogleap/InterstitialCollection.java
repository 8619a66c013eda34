package com.cymetra.frogleap;

import com.badlogic.gdx.utils.ObjectMap;
import com.cymetra.frogleap.InterstitialInterface.Provider;

/**
 * The interstitials the platform offers, one per provider.
 */
public class InterstitialCollection {

    private final ObjectMap<Provider, InterstitialInterface> interstitials;

    /**
     * This is private, so collections are built only through the Builder.
     */
    private InterstitialCollection(ObjectMap<Provider, InterstitialInterface> interstitials) {
        this.interstitials = interstitials;
    }

    public boolean hasProvider(Provider provider) {
        // Use this to tell a missing provider from one whose interstitial is null, since get
        // returns null in both cases.
        return interstitials.containsKey(provider);
    }

    /**
     * @return the interstitial of the provider, or null when the collection has none
     */
    public InterstitialInterface getInterstitial(Provider provider) {
        return interstitials.get(provider);
    }

    public static class Builder {
        private final ObjectMap<Provider, InterstitialInterface> interstitials = new ObjectMap<Provider, InterstitialInterface>();

        /**
         * A later interstitial of the same provider replaces the earlier one.
         */
        public Builder addInterstitial(InterstitialInterface interstitial) {
            if (interstitial == null) throw new IllegalArgumentException("interstitial cannot be null.");
            // Interstitials are keyed by their own provider, so each provider appears at most
            // once.
            interstitials.put(interstitial.getProvider(), interstitial);
            return this;
        }

        public InterstitialCollection build() {
            // The map is copied, so later adds to this builder leave collections that were already
            // built unchanged.
            return new InterstitialCollection(new ObjectMap<Provider, InterstitialInterface>(interstitials));
        }
    }
}
