package com.pelmenex.x.step;

import com.badlogic.gdx.utils.Pool;
import com.pelmenex.x.patches.libgdx.Pools;

/**
 * A unit of work that an actor runs through {@link Steps#action(Step)}. Steps taken with
 * {@link #obtain(Class)} go back to their pool once they are done.
 */
public abstract class Step implements com.pelmenex.x.patches.libgdx.Pool.Poolable {

    /**
     * The pool the step was obtained from; null for a step made with new.
     */
    private Pool<Step> pool;

    @SuppressWarnings("unchecked")
    public static <T extends Step> T obtain(Class<T> type) {
        // There is one pool per concrete step type, shared with libGDX's Pools.
        final Pool<T> pool = Pools.get(type);
        final T step = pool.obtain();
        ((Step) step).pool = (Pool<Step>) pool;
        return step;
    }

    /**
     * Runs the step for one update on the given actor.
     *
     * @return true once the step is done
     */
    protected abstract boolean perform(float delta, Object object);

    public abstract Step getPooledCopy();

    public abstract Step getCopy();

    /**
     * Returns the step to the pool it was obtained from.
     */
    public void free() {
        // A step made with new has no pool, so free does nothing for it.
        if (pool != null)
            pool.free(this);
    }

    @Override
    public void reset() {
    }
}
