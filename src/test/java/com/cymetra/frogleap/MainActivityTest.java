/*
 * Boots MainActivity and checks that FrogGame gets its helpers. The game's GLSurfaceView is the
 * root layout's first child. After create and a few frames, analytics has started and an AdView
 * sits at index 1.
 */
package com.cymetra.frogleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsAndHandsFrogGameItsHelpers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);

        FrogGame game = (FrogGame) activity.getApplicationListener();
        GlThread.create(activity);
        // These frames let the helper work posted during create run before the checks.
        GlThread.frames(activity, 3);

        assertTrue(game.getAnalytics().isStarted());
        assertTrue(layout.getChildAt(1) instanceof AdView);
    }
}
