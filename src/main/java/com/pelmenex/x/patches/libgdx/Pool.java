package com.pelmenex.x.patches.libgdx;

/**
 * libGDX's Pool under the framework's package. Its Poolable is libGDX's own, so a libGDX pool
 * resets a freed object that implements it.
 */
public abstract class Pool<T> extends com.badlogic.gdx.utils.Pool<T> {

    /**
     * This extends libGDX's Poolable, so libGDX pools call reset when an object is freed.
     */
    public interface Poolable extends com.badlogic.gdx.utils.Pool.Poolable {
    }
}
