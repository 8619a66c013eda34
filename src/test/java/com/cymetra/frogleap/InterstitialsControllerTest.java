/*
 * Drives InterstitialsController over a collection built from a universal interstitial plus real
 * AdMob and Chartboost ones. The tests check that the controller falls through providers in the
 * given order on noFill, keeps an ad that is still loaded, and defers a launch made while a load
 * is pending. A delegate counts closes so a test can tell whether a shown ad has ended.
 * CountingAdmob counts performLoad and isLoaded calls to prove when the controller loads again or
 * only asks.
 */
package com.cymetra.frogleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.cymetra.frogleap.InterstitialInterface.Provider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialsControllerTest {

    private MainActivity activity;
    /**
     * Counts onInterstitialClosed calls; each test gets its own instance, so it starts at 0.
     */
    private int closes;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void fallsFromAdmobNoFillToChartboostAndShowsItUntilBackPress() {
        ChartboostAndroid chartboost = new ChartboostAndroid(activity, "app", "signature");
        chartboost.onStart();
        // AdMob with an empty id answers noFill, so the flow moves on to CHARTBOOST.
        InterstitialsController controller = controller(new Provider[] {Provider.ADMOB, Provider.CHARTBOOST, Provider.UNKNOWN},
                new AdmobInterstitialAndroid(activity, ""), chartboost.getInterstitial());
        controller.launchLoadFlow();
        GlThread.frames(activity, 3);
        controller.showLoadedInterstitial();
        GlThread.frames(activity, 3);
        // The Chartboost ad stays open through the frames, so nothing has closed until the back
        // press.
        assertEquals(0, closes);
        activity.onBackPressed();
        GlThread.frames(activity, 1);
        assertEquals(1, closes);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setProvidersDropsProvidersTheCollectionLacksAndThrowsWhenNoneRemain() {
        // The collection has no MOPUB interstitial, so setProviders drops it and leaves only
        // ADMOB.
        InterstitialsController controller = controller(new Provider[] {Provider.MOPUB, Provider.ADMOB},
                new AdmobInterstitialAndroid(activity, "some-id"));
        controller.launchLoadFlow();
        GlThread.frames(activity, 2);
        controller.showLoadedInterstitial();
        GlThread.frames(activity, 3);
        // This AdMob ad closes by itself within the three frames, with no back press.
        assertEquals(1, closes);
        // With MOPUB alone nothing remains, so setProviders throws.
        assertThrows(IllegalArgumentException.class, () -> controller.setProviders(new Provider[] {Provider.MOPUB}));
    }

    @Test
    public void launchLoadFlowKeepsAStillLoadedInterstitialAndReloadsAnUnloadedOne() {
        CountingAdmob admob = new CountingAdmob("some-id");
        InterstitialsController controller = controller(new Provider[] {Provider.ADMOB, Provider.UNKNOWN}, admob);
        controller.launchLoadFlow();
        GlThread.frames(activity, 2);
        // The second launch only asks isLoaded, once, and finding the ad loaded does not load
        // again.
        controller.launchLoadFlow();
        GlThread.frames(activity, 2);
        assertEquals(1, admob.loads);
        assertEquals(1, admob.checks);
        // Showing the ad directly uses it up, so the next launch must load it a second time.
        admob.show(new Heard());
        GlThread.frames(activity, 2);
        controller.launchLoadFlow();
        GlThread.frames(activity, 2);
        assertEquals(2, admob.loads);
    }

    @Test
    public void launchBeforeTheLoadAnswersDefersInsteadOfLoadingAgain() {
        CountingAdmob admob = new CountingAdmob("some-id");
        InterstitialsController controller = controller(new Provider[] {Provider.ADMOB, Provider.UNKNOWN}, admob);
        controller.launchLoadFlow();
        // This launch comes before the first load answers; it is deferred, so only one load
        // happens.
        controller.launchLoadFlow();
        GlThread.frames(activity, 3);
        assertEquals(1, admob.loads);
        controller.showLoadedInterstitial();
        GlThread.frames(activity, 3);
        assertEquals(1, closes);
    }

    @Test
    public void deferredLaunchRestartsFromTheFirstProviderOnNoFill() {
        // An empty id gives noFill, and the deferred launch starts again at ADMOB, so two loads
        // happen.
        CountingAdmob admob = new CountingAdmob("");
        InterstitialsController controller = controller(new Provider[] {Provider.ADMOB, Provider.UNKNOWN}, admob);
        controller.launchLoadFlow();
        controller.launchLoadFlow();
        GlThread.frames(activity, 4);
        assertEquals(2, admob.loads);
    }

    @Test
    public void admobIsLoadedOnlyBetweenAFilledLoadAndItsShow() {
        AdmobInterstitialAndroid admob = new AdmobInterstitialAndroid(activity, "some-id");
        Heard heard = new Heard();
        admob.isLoaded(heard);
        admob.load(heard);
        GlThread.frames(activity, 1);
        admob.isLoaded(heard);
        admob.show(heard);
        GlThread.frames(activity, 2);
        admob.isLoaded(heard);
        GlThread.frames(activity, 1);
        // The ad reports false before loading, true between the fill and the show, then false
        // again after it closes.
        assertEquals(Arrays.asList("state false", "loaded", "state true", "closed", "state false"), heard.answers);
    }

    /**
     * Puts the universal interstitial first in the builder, then the given ones. It then sets the
     * providers and registers the close-counting delegate.
     */
    private InterstitialsController controller(Provider[] providers, InterstitialInterface... interstitials) {
        InterstitialCollection.Builder builder = new InterstitialCollection.Builder()
                .addInterstitial(new InterstitialInterface.InterstitialUniversal());
        for (InterstitialInterface interstitial : interstitials)
            builder.addInterstitial(interstitial);
        InterstitialsController controller = new InterstitialsController(builder.build());
        controller.setProviders(providers);
        controller.addDelegate(new InterstitialsController.Delegate() {
            @Override
            public void onInterstitialClosed(InterstitialsController controller) {
                closes++;
            }
        });
        return controller;
    }

    private class CountingAdmob extends AdmobInterstitialAndroid {
        int loads;
        int checks;

        CountingAdmob(String id) {
            super(activity, id);
        }

        @Override
        protected void performLoad() {
            loads++;
            // Calls super, so counting does not stop the real load.
            super.performLoad();
        }

        @Override
        public void isLoaded(InterstitialInterface.Delegate delegate) {
            checks++;
            super.isLoaded(delegate);
        }
    }
}
