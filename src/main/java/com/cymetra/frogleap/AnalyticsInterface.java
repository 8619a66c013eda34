package com.cymetra.frogleap;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.LongArray;
import com.pelmenex.x.debug.Log;

public interface AnalyticsInterface {

    boolean isStarted();

    /**
     * Signals the beginning of an analytics session. Must be called before app exists or before
     * data collection may not work properly.
     *
     * @throws IllegalStateException If data was already started.
     */
    void start();

    /**
     * Logs an event without any value.
     *
     * @throws IllegalStateException If data has not been started.
     */
    void logEvent(final String eventName);

    /**
     * Begins recording of custom time event.
     *
     * @throws IllegalStateException If data has not been started.
     */
    void beginTimeLog(final String eventName);

    /**
     * Ends previously started time recording for event. If it was not started exception is thrown.
     *
     * @throws IllegalStateException If data has not been started.
     * @throws IllegalStateException If time log was not beginned before this method call.
     */
    void endTimeLog(final String eventName);

    /**
     * Signals the ending of an analytics session.
     *
     * @throws IllegalStateException If data was not started.
     */
    void end();


    /**
     * Platform-neutral fallback that only traces events. It keeps open time logs in two parallel
     * lists, so index i in the name list always pairs with index i in the time list.
     */
    public class AnalyticsUniversal implements AnalyticsInterface {

        private boolean started;
        private final Array<String> timeEventNames = new Array<String>();
        private final LongArray times = new LongArray();

        @Override
        public void start() {
            // Sessions cannot be nested; end() must be called before start() can run again.
            if (started) throw new IllegalStateException("You have to end the previous session before starting a new one.");

            started = true;
            Log.trace(this, "Started.");
        }

        @Override
        public boolean isStarted() {
            return started;
        }

        @Override
        public void logEvent(final String eventName) {
            if (!started) throw new IllegalStateException("You have to start a session before collecting data.");
            if (eventName == null) throw new IllegalArgumentException("eventName cannot be null.");
            Log.trace(this, "Event '", eventName, "' logged.");
        }

        @Override
        public void beginTimeLog(String eventName) {
            if (!started) throw new IllegalStateException("You have to start a session before collecting data.");
            if (eventName == null) throw new IllegalArgumentException("eventName cannot be null.");

            Log.trace(this, "Beggining time log. Name:", eventName);

            // indexOf with false compares names by equals, not by identity, so an equal string
            // built elsewhere still matches.
            final int eventIndex = timeEventNames.indexOf(eventName, false);
            // Beginning a log with a name that is already open restarts its clock instead of
            // adding a second entry.
            if (eventIndex > -1) {
                times.set(eventIndex, System.currentTimeMillis());
            } else {
                timeEventNames.add(eventName);
                times.add(System.currentTimeMillis());
            }
        }

        @Override
        public void endTimeLog(String eventName) {
            if (!started) throw new IllegalStateException("You have to start a session before collecting data.");
            if (eventName == null) throw new IllegalArgumentException("eventName cannot be null.");

            final int eventIndex = timeEventNames.indexOf(eventName, false);
            if (eventIndex > -1) {
                // all good
            } else {
                throw new IllegalStateException("Time log" + eventName + "cannot end because it was not beggined.");
            }

            // The elapsed time is in milliseconds. For example, a log begun at 1000 and ended at
            // 3500 traces 2500.
            Log.trace(this, "Ended time log. Name:", eventName, "Time:", System.currentTimeMillis() - times.get(eventIndex));

            // Both lists must lose the same index in the same call, or the names and times would
            // fall out of step.
            timeEventNames.removeIndex(eventIndex);
            times.removeIndex(eventIndex);
        }

        @Override
        public void end() {
            if (!started) throw new IllegalStateException("Cannot end session because is not started.");

            started = false;
            Log.trace(this, "Ended");
            // Ending the session drops any time logs that are still open, so they cannot be ended
            // in the next session.
            timeEventNames.clear();
            times.clear();
        }
    }
}
