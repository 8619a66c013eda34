package com.cymetra.frogleap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private ActivityController<MainActivity> app;
    private GoogleAnalyticsAndroid analytics;
    private List<String> hits;

    @Before
    public void startApp() {
        // setup takes the activity through create, start and resume, so the tracker already holds
        // its activityStart.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        analytics = new GoogleAnalyticsAndroid(app.get());
        // The test reads the hits the tracker recorded, in the order they were sent.
        hits = EasyTracker.getInstance(app.get()).getHits();
    }

    @Test
    public void sessionSendsEventsAndTimingsAndActivityLifecycleToTracker() {
        analytics.start();
        analytics.logEvent("jump");
        analytics.beginTimeLog("level");
        sleep(600);
        // The second begin restarts the timer, so the timing covers only the last 50 ms.
        analytics.beginTimeLog("level");
        sleep(50);
        analytics.endTimeLog("level");
        analytics.end();
        app.stop();
        // The timing comes third, after activityStart and the event. Its length varies, so it is
        // checked apart from the rest and removed before the exact comparison.
        long millis = Long.parseLong(hits.remove(2).replace("timing game level ", ""));
        assertTrue(millis + " ms", millis >= 50 && millis < 600);
        assertEquals(Arrays.asList("activityStart MainActivity", "event game jump", "activityStop MainActivity"), hits);
    }

    @Test
    public void callsOutOfSessionThrowAndSendNothing() {
        List<String> before = new ArrayList<String>(hits);
        // Outside a session, every call throws, end included.
        assertThrows(IllegalStateException.class, () -> analytics.logEvent("jump"));
        assertThrows(IllegalStateException.class, () -> analytics.beginTimeLog("level"));
        assertThrows(IllegalStateException.class, () -> analytics.endTimeLog("level"));
        assertThrows(IllegalStateException.class, () -> analytics.end());
        // A refused call sends nothing to the tracker.
        assertEquals(before, hits);
    }

    @Test
    public void unbegunTimeLogAndNullNamesAreRefusedAndSendNothing() {
        analytics.start();
        List<String> before = new ArrayList<String>(hits);
        // Ending a log that was never begun throws IllegalStateException, while null names throw
        // IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> analytics.endTimeLog("level"));
        assertThrows(IllegalArgumentException.class, () -> analytics.logEvent(null));
        assertThrows(IllegalArgumentException.class, () -> analytics.beginTimeLog(null));
        assertThrows(IllegalArgumentException.class, () -> analytics.endTimeLog(null));
        assertEquals(before, hits);
    }

    @Test
    public void universalSessionsDoNotNestAndEndingOneDropsItsOpenTimeLogs() {
        // This tests the base class on its own, without a tracker.
        AnalyticsInterface analytics = new AnalyticsInterface.AnalyticsUniversal();
        analytics.start();
        // Sessions do not nest, so a second start throws.
        assertThrows(IllegalStateException.class, () -> analytics.start());
        analytics.beginTimeLog("level");
        analytics.beginTimeLog("level");
        analytics.endTimeLog("level");
        // Two begins under one name leave a single open log, so the second end throws.
        assertThrows(IllegalStateException.class, () -> analytics.endTimeLog("level"));
        analytics.beginTimeLog("bonus");
        analytics.end();
        analytics.start();
        // Ending the session dropped the open "bonus" log, so it cannot be ended in the new
        // session.
        assertThrows(IllegalStateException.class, () -> analytics.endTimeLog("bonus"));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
