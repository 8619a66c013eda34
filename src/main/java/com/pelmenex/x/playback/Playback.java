package com.pelmenex.x.playback;

/**
 * A position in an animation, from 0 (start) to 1 (end) of its duration.
 */
public class Playback {

    private float position;

    public float getPosition() {
        return position;
    }

    /**
     * Moves the position by positionDelta, stopping at the end, and returns the new position.
     */
    public float step(float deltaTime, float positionDelta) {
        // The position stops at 1 and never passes the end. For example, 0.75 + 0.5 gives 1.
        position = Math.min(1f, position + positionDelta);
        return position;
    }
}
