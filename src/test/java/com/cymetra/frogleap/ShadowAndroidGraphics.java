package com.cymetra.frogleap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the GPU under Robolectric: the JVM has no EGL, so libGDX's check for OpenGL ES 2.0
 * answers yes.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    /**
     * Returns true on every call, so anything branching on GL 2.0 support takes the supported
     * path.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
