/*
 * Offers static factories that build pooled playback and animation change steps, plus clearPools
 * for the pools of those two types. The one-argument forms leave the step's own actor null, and a
 * change posted with no actor is skipped.
 */
package com.pelmenex.x.spine.steps;

import com.pelmenex.x.patches.libgdx.Pools;
import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.spine.SkeletonAnimation;

@SuppressWarnings("WeakerAccess")
public abstract class SkeletonActorSteps {

    /**
     * Only these two step classes are cleared; pools of any other step type are left untouched.
     */
    public static void clearPools()
    {
        Pools.get(PlaybackChangeStep.class).clear();
        Pools.get(AnimationChangeStep.class).clear();
    }

    /** Sets the playback of the current animation of a skeleton actor */
    public static PlaybackChangeStep changePlayback(Playback playback)
    {
        return PlaybackChangeStep.obtain(playback);
    }

    public static PlaybackChangeStep changePlayback(Playback playback, SkeletonActor skeletonActor)
    {
        return PlaybackChangeStep.obtain(playback, skeletonActor);
    }


    /** Sets the entire animation for a skeleton actor */
    public static AnimationChangeStep changeAnimation(SkeletonAnimation animation)
    {
        return AnimationChangeStep.obtain(animation);
    }

    public static AnimationChangeStep changeAnimation(SkeletonAnimation animation, SkeletonActor skeletonActor)
    {
        return AnimationChangeStep.obtain(animation, skeletonActor);
    }

    private SkeletonActorSteps() {}
}
