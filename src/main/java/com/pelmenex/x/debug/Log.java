package com.pelmenex.x.debug;

import com.badlogic.gdx.Gdx;

/**
 * Debug tracing through the libGDX application log.
 */
public final class Log {

    /**
     * Logs one line tagged with the source's class name; the parts are joined by spaces.
     */
    public static void trace(Object source, Object... parts) {
        final StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            // A space goes only between parts. No parts give an empty message.
            if (message.length() > 0) message.append(' ');
            message.append(part);
        }
        // The tag is the simple class name of source, so source must not be null.
        Gdx.app.log(source.getClass().getSimpleName(), message.toString());
    }

    private Log() {
    }
}
