/*
 * Pools skeletons that all share one SkeletonData. Each newly created skeleton is set to its setup
 * pose. Because PooledSkeleton is an inner class, each instance knows its owning pool and can free
 * itself into it.
 */
package com.pelmenex.x.spine;

import com.badlogic.gdx.utils.Pool;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.dependencies.spine.SkeletonData;

public class SkeletonPool extends Pool<SkeletonPool.PooledSkeleton> {

	public final SkeletonData skeletonData;

	public SkeletonPool(final SkeletonData skeletonData) {
		if (skeletonData == null) throw new IllegalArgumentException("skeletonData cannot be null.");
		this.skeletonData = skeletonData;
	}

	@Override
	protected PooledSkeleton newObject() {
		PooledSkeleton pooledSkeleton = new PooledSkeleton(skeletonData);
		pooledSkeleton.reset();
		return pooledSkeleton;
	}

	/**
	 * Non-static, so it can only be created through a pool instance, and SkeletonPool.this is its
	 * owner.
	 */
	public class PooledSkeleton extends Skeleton implements com.pelmenex.x.patches.libgdx.Pool.Poolable {

		public PooledSkeleton(final SkeletonData skeletonData) {
			super(skeletonData);
		}

		@Override
		public void reset() {
			setToSetupPose();
		}

		public void free() {
			SkeletonPool.this.free(this);
		}

		public SkeletonPool getPool() {
			return SkeletonPool.this;
		}
		
	}

}
