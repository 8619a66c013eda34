package com.cymetra.frogleap;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.ObjectLongMap;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Analytics sent to Google Analytics, with the session and time log rules of AnalyticsUniversal.
 * Each logged event and each ended time log is sent to the tracker.
 */
public class GoogleAnalyticsAndroid extends AnalyticsInterface.AnalyticsUniversal {

    public static final String CATEGORY = "game";

    private final AndroidApplication application;
    private final EasyTracker tracker;
    private final ObjectLongMap<String> timeLogStarts = new ObjectLongMap<String>();

    public GoogleAnalyticsAndroid(AndroidApplication application) {
        if (application == null) throw new IllegalArgumentException("application cannot be null.");
        this.application = application;
        this.tracker = EasyTracker.getInstance(application);
    }

    public void onStart() {
        tracker.activityStart(application);
    }

    public void onStop() {
        tracker.activityStop(application);
    }

    @Override
    public void logEvent(final String eventName) {
        // The base class checks the session and null names first. Because of that, a refused event
        // is never sent.
        super.logEvent(eventName);
        tracker.sendEvent(CATEGORY, eventName);
    }

    @Override
    public void beginTimeLog(String eventName) {
        super.beginTimeLog(eventName);
        // A second begin overwrites the start time, so the timing counts from the latest begin.
        timeLogStarts.put(eventName, System.currentTimeMillis());
    }

    @Override
    public void endTimeLog(String eventName) {
        // The base class throws for a time log that was not begun, before anything is sent.
        super.endTimeLog(eventName);
        // The base class has already refused an unbegun log, so the key is present here and the
        // default of 0 is not used.
        tracker.sendTiming(CATEGORY, System.currentTimeMillis() - timeLogStarts.remove(eventName, 0), eventName);
    }

    @Override
    public void end() {
        super.end();
        // This is cleared along with the base class's open logs, so a new session starts with no
        // start times.
        timeLogStarts.clear();
    }
}
