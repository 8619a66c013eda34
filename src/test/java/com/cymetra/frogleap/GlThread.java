package com.cymetra.frogleap;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;

/**
 * Does the work of libGDX's GL thread, which waits for a surface that Robolectric never makes: the
 * game's create, then frames that run what was posted to the render thread and render.
 */
final class GlThread {

    /**
     * Stands in for the GL thread's surface-created call. The one frame after it runs whatever
     * create posted.
     */
    static void create(AndroidApplication application) {
        application.getApplicationListener().create();
        frames(application, 1);
    }

    /**
     * Each frame first lets the main looper run what the helpers posted there.
     */
    static void frames(AndroidApplication application, int count) {
        for (int i = 0; i < count; i++) {
            // Idle first, so work the helpers post from the main looper reaches the runnables list
            // before it is drained.
            shadowOf(Looper.getMainLooper()).idle();
            final Array<Runnable> runnables;
            // Copy and clear under the lock, then run outside it. Runnables posted while these run
            // wait for the next frame instead of changing the list mid-loop.
            synchronized (application.getRunnables()) {
                runnables = new Array<Runnable>(application.getRunnables());
                application.getRunnables().clear();
            }
            for (Runnable runnable : runnables)
                runnable.run();
            application.getApplicationListener().render();
        }
        // Runs main-looper work posted by the last frame's runnables or render.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private GlThread() {
    }
}
