package com.cymetra.frogleap;

import android.view.View;
import android.view.ViewGroup;

import com.cymetra.frogleap.InterstitialInterface.Provider;
import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the README says: MainActivity under Robolectric, its host, then the game's
 * create and a few frames as libGDX's GL thread would run them. Prints what the app shows and what
 * its helpers did. Not part of the test suite: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Log output goes to the console, so the game's Gdx.app.log lines appear in the printout.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's application listener is the game itself.
        FrogGame game = (FrogGame) activity.getApplicationListener();
        // create runs before any frame, in the order libGDX's GL thread would use.
        GlThread.create(activity);
        GlThread.frames(activity, 3);

        System.out.println("The app shows:");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");

        System.out.println("Analytics session started: " + game.getAnalytics().isStarted());
        System.out.println("Hits sent to the tracker: " + EasyTracker.getInstance(activity).getHits());

        System.out.println("Interstitial load flow over [ADMOB, CHARTBOOST, UNKNOWN], each provider asked whether it is loaded:");
        for (final Provider provider : new Provider[] {Provider.ADMOB, Provider.CHARTBOOST}) {
            // Answers are sent with Gdx.app.postRunnable, so they print only when the next frame
            // runs them.
            game.getInterstitials().getInterstitial(provider).isLoaded(new InterstitialInterface.Delegate() {
                @Override
                public void onLoadedState(InterstitialInterface interstitial, boolean loaded) {
                    System.out.println("  " + provider + ": " + (loaded ? "loaded, the flow stopped here" : "not loaded"));
                }
            });
        }
        // This frame runs the posted answers from the isLoaded queries.
        GlThread.frames(activity, 1);

        activity.onBackPressed();
        System.out.println("Back pressed with no ad open: activity finishing " + activity.isFinishing());
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? " visible" : view.getVisibility() == View.GONE ? " gone" : " invisible"));
        // The walk goes depth first, and each level is indented two more spaces.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
