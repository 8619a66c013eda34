/*
 * Turns each interstitial callback into a string, so a test checks both which callbacks fired and
 * their order with one list comparison.
 */
package com.cymetra.frogleap;

import java.util.ArrayList;
import java.util.List;

/**
 * Records, in order, the answers an interstitial sends its delegate.
 */
class Heard extends InterstitialInterface.Delegate {
    final List<String> answers = new ArrayList<String>();

    @Override
    public void onLoadedState(InterstitialInterface interstitial, boolean loaded) {
        // Keeps the boolean, so "state true" and "state false" stay distinct.
        answers.add("state " + loaded);
    }

    @Override
    public void onLoaded(InterstitialInterface interstitial) {
        answers.add("loaded");
    }

    @Override
    public void onClosed(InterstitialInterface interstitial) {
        answers.add("closed");
    }

    @Override
    public void onNoFill(InterstitialInterface interstitial) {
        answers.add("noFill");
    }
}
