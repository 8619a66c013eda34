/*
 * Exercises the AdMob banner and the universal banner under Robolectric. The AdMob banner adds its
 * view to the activity's root RelativeLayout after the child already there, so each test finds
 * that view at index 1. The universal banner is driven through load, show, hide, unload and the
 * cancel calls, and the heard list records each delegate callback in order. Answers arrive
 * asynchronously, so tests idle the main looper or run GL frames between calls before checking
 * what was heard.
 */
package com.cymetra.frogleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private MainActivity activity;
    private RelativeLayout layout;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<String>();
    private final BannerInterface.Delegate delegate = new BannerInterface.Delegate() {
        @Override
        public void onLoaded(BannerInterface banner) {
            heard.add("loaded");
        }

        @Override
        public void onShown(BannerInterface banner) {
            // Records the size at the moment of showing, so a test also checks what the banner
            // reports, for example "shown 320x60".
            heard.add("shown " + banner.getWidth() + "x" + banner.getHeight());
        }
    };

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content view's first child is the RelativeLayout that banners attach their views to.
        layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void admobBannerLoadsHiddenShowsAtItsMeasuredHeightAndHides() {
        AdmobBannerAndroid banner = new AdmobBannerAndroid(activity, layout, "banner-id", AdSize.BANNER);
        banner.load();
        // Index 1, because the banner view goes after the layout's existing child; load leaves it
        // GONE until show.
        View view = layout.getChildAt(1);
        assertEquals(View.GONE, view.getVisibility());
        // Lets the load's posted main-thread work run before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        banner.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        // The visible height is only known after the layout pass that idling runs; 50 matches the
        // BANNER size's height.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, banner.getVisibleHeight());
        banner.hide();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(0, banner.getVisibleHeight());
        // A second load must reuse the view, so the child count stays 2 rather than 3.
        banner.load();
        assertEquals(2, layout.getChildCount());
    }

    @Test
    public void admobBannerAlignsBeforeAndAfterItsViewIsAdded() {
        AdmobBannerAndroid banner = new AdmobBannerAndroid(activity, layout, "banner-id", AdSize.BANNER);
        // An align set before load is applied once the view is added.
        banner.setAlign(BannerInterface.BannerAlign.BottomRight);
        banner.load();
        int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        // Changing the align after the view exists rewrites its rules, and the old bottom rule is
        // cleared to 0.
        banner.setAlign(BannerInterface.BannerAlign.TopLeft);
        rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void admobBannerWithoutAnIdNeverShows() {
        // With an empty id the banner stays GONE and reports zero height even after show and
        // idling.
        AdmobBannerAndroid banner = new AdmobBannerAndroid(activity, layout, "", AdSize.BANNER);
        banner.load();
        shadowOf(Looper.getMainLooper()).idle();
        banner.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
        assertEquals(0, banner.getVisibleHeight());
    }

    @Test
    public void universalBannerLoadsShowsHidesAndUnloadsInOrder() {
        BannerInterface banner = new BannerInterface.BannerUniversal();
        banner.load(delegate);
        // Load answers nothing synchronously; the "loaded" callback only comes on a later frame.
        assertEquals(Arrays.asList(), heard);
        GlThread.frames(activity, 1);
        banner.show(delegate);
        GlThread.frames(activity, 1);
        assertEquals(Arrays.asList("loaded", "shown 320x60"), heard);
        // Hiding makes the banner report a 0x0 size.
        banner.hide();
        assertEquals(0, banner.getWidth());
        assertEquals(0, banner.getHeight());
        // Unload returns the banner to the state where load is allowed again, which the third
        // "loaded" proves.
        banner.unload();
        banner.load(delegate);
        GlThread.frames(activity, 1);
        assertEquals(Arrays.asList("loaded", "shown 320x60", "loaded"), heard);
    }

    @Test
    public void cancelledLoadAndShowIgnoreTheirLateAnswers() {
        // Both overrides do nothing, so no provider answer ever comes by itself; the test sends
        // the late answers by hand through onProviderBannerLoaded and onProviderBannerShown.
        BannerInterface.BannerUniversal banner = new BannerInterface.BannerUniversal() {
            @Override
            protected void performLoad() {
            }

            @Override
            protected void performShow() {
            }
        };
        banner.load(delegate);
        assertThrows(IllegalStateException.class, () -> banner.load(delegate));
        banner.cancelLoad();
        // This answer comes after cancelLoad and is ignored, so the banner is not loaded and the
        // following show throws.
        banner.onProviderBannerLoaded();
        assertThrows(IllegalStateException.class, () -> banner.show(delegate));
        banner.load(delegate);
        banner.onProviderBannerLoaded();
        banner.show(delegate);
        // While a show is pending, another show and an unload are both refused.
        assertThrows(IllegalStateException.class, () -> banner.show(delegate));
        assertThrows(IllegalStateException.class, () -> banner.unload());
        banner.cancelShow();
        // The late answer to a cancelled show is ignored, so hide throws because nothing is shown.
        banner.onProviderBannerShown();
        assertThrows(IllegalStateException.class, () -> banner.hide());
        GlThread.frames(activity, 1);
        // Only the uncancelled load reached the delegate; neither cancelled call produced a
        // callback.
        assertEquals(Arrays.asList("loaded"), heard);
    }

    @Test
    public void universalBannerRefusesCallsOutOfOrder() {
        BannerInterface banner = new BannerInterface.BannerUniversal();
        assertThrows(IllegalStateException.class, () -> banner.show(delegate));
        assertThrows(IllegalStateException.class, () -> banner.unload());
        // Cancelling with nothing to cancel throws IllegalArgumentException, not the
        // IllegalStateException used for out-of-order calls.
        assertThrows(IllegalArgumentException.class, () -> banner.cancelLoad());
        banner.load(delegate);
        assertThrows(IllegalStateException.class, () -> banner.load(delegate));
        assertThrows(IllegalStateException.class, () -> banner.hide());
        assertThrows(IllegalArgumentException.class, () -> banner.cancelShow());
        // Show is accepted while the load is still unanswered, since no frame has run yet.
        banner.show(delegate);
        assertThrows(IllegalStateException.class, () -> banner.show(delegate));
        assertThrows(IllegalStateException.class, () -> banner.unload());
    }
}
