package com.pelmenex.x.patches.libgdx;

import com.badlogic.gdx.utils.Pool;

/**
 * Hands on to libGDX's Pools, so the framework and libGDX share one pool per type.
 */
public final class Pools {

    public static <T> Pool<T> get(Class<T> type) {
        // This returns libGDX's own pool for the type, so an object from either side can go back
        // to the same pool.
        return com.badlogic.gdx.utils.Pools.get(type);
    }

    private Pools() {
    }
}
