/*
 * Checks the Chartboost wrapper's interstitial and more-apps ads, and how the activity routes back
 * presses. While an ad is open, back closes it and sends "closed" instead of finishing the
 * activity; with no ad open, back finishes as usual. Without onStart, or with empty ids, load
 * answers noFill.
 */
package com.cymetra.frogleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAndroidTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void interstitialAndMoreAppsLoadShowAndCloseOnBackPressWithoutFinishingActivity() {
        ChartboostAndroid chartboost = new ChartboostAndroid(activity, "app", "signature");
        // onStart is needed for fills; the third test loads without it and hears noFill.
        chartboost.onStart();
        for (InterstitialInterface ad : new InterstitialInterface[] {chartboost.getInterstitial(), chartboost.getMoreApps()}) {
            Heard heard = new Heard();
            ad.load(heard);
            GlThread.frames(activity, 1);
            // After a filled load, isLoaded answers "state true".
            ad.isLoaded(heard);
            ad.show(heard);
            // Two frames let the show settle, so the back press finds the ad open.
            GlThread.frames(activity, 2);
            assertEquals(Arrays.asList("loaded", "state true"), heard.answers);
            activity.onBackPressed();
            GlThread.frames(activity, 1);
            assertEquals(Arrays.asList("loaded", "state true", "closed"), heard.answers);
        }
        // Both back presses only closed ads, so the activity is still running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backPressWithoutAnOpenAdFinishesActivity() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadFindsNoFillWithoutSessionOrWithEmptyIds() {
        Heard heard = new Heard();
        new ChartboostAndroid(activity, "app", "signature").getInterstitial().load(heard);
        GlThread.frames(activity, 1);
        // Empty ids give noFill even after onStart.
        ChartboostAndroid unnamed = new ChartboostAndroid(activity, "", "");
        unnamed.onStart();
        unnamed.getMoreApps().load(heard);
        GlThread.frames(activity, 1);
        assertEquals(Arrays.asList("noFill", "noFill"), heard.answers);
    }
}
