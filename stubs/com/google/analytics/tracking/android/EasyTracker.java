/*
 * Stand-in for the Google Analytics tracker: the analytics server can't be had, so this keeps the
 * hits it is sent, one line each, to be read back.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class EasyTracker {
    private static EasyTracker instance;

    private final Context context;
    private final List<String> hits = new ArrayList<String>();

    private EasyTracker(Context context) {
        this.context = context;
    }

    /**
     * One tracker per application.
     */
    public static EasyTracker getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new EasyTracker(context.getApplicationContext());
        return instance;
    }

    public void activityStart(Activity activity) {
        hits.add("activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        hits.add("activityStop " + activity.getClass().getSimpleName());
    }

    public void sendEvent(String category, String action) {
        hits.add("event " + category + " " + action);
    }

    public void sendTiming(String category, long intervalInMilliseconds, String name) {
        hits.add("timing " + category + " " + name + " " + intervalInMilliseconds);
    }

    /**
     * Not in the real tracker, whose hits go to the analytics server.
     */
    public List<String> getHits() {
        return hits;
    }
}
