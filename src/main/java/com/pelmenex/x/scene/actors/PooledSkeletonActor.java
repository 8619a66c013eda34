package com.pelmenex.x.scene.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.spine.SkeletonPool;

/**
 * Actor based on a pooled skeleton. Only pooled skeletons (SkeletonPool) are accepted.
 * The pooled skeleton is returned to the pool when the actor is removed from its parent (setParent null),
 * and taken from the pool again when the actor is added to a parent once more.
 */
public class PooledSkeletonActor extends SkeletonActor {
    /**
     * Held separately from the base skeleton field so it can be freed exactly once when the actor
     * leaves its parent.
     */
    private SkeletonPool.PooledSkeleton pooledSkeleton;

    public static void clearPools() {
        Pools.get(PooledSkeletonActor.class).clear();
    }

    @Override
    public PooledSkeletonActor setSkeleton(Skeleton skeleton) {
        // Plain skeletons are rejected so that every skeleton this actor holds can be returned to
        // a pool.
        throw new UnsupportedOperationException("only pooled skeletons are supported by this type");
    }

    public PooledSkeletonActor setSkeleton(SkeletonPool.PooledSkeleton pooledSkeleton) {
        super.setSkeleton(pooledSkeleton);
        this.pooledSkeleton = pooledSkeleton;

        return this;
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // Only detaching from a parent frees the skeleton; the field is cleared so a second detach
        // does not free it twice.
        if(null == parent && null != pooledSkeleton) {
            pooledSkeleton.free();
            pooledSkeleton = null;
        } else if(null != parent && null == pooledSkeleton && null != getSkeleton()) {
            // A move between groups detaches the actor first; the pool hands out the skeleton it
            // was given last, so a move gets the actor's own skeleton back.
            setSkeleton(((SkeletonPool.PooledSkeleton) getSkeleton()).getPool().obtain());
        }
    }
}
