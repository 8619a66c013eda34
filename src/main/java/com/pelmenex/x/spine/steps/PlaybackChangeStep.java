/*
 * Defines a step that replaces the Playback of whatever animation a SkeletonActor holds when the
 * posted change runs, and leaves the animation itself in place. Like AnimationChangeStep, it
 * builds on BaseChangeStep, whose perform defers the call to the GL thread.
 */
package com.pelmenex.x.spine.steps;

import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.step.Step;

public class PlaybackChangeStep extends BaseChangeStep<Playback> {

    public static PlaybackChangeStep obtain()
    {
        return obtain(PlaybackChangeStep.class);
    }

    public static PlaybackChangeStep obtain(Playback playback) { return obtain(playback, null); }

    public static PlaybackChangeStep obtain(Playback playback, SkeletonActor skeletonActor)
    {
        PlaybackChangeStep action = Step.obtain(PlaybackChangeStep.class);

        action.object = skeletonActor;
        action.change = playback;

        return action;
    }

    public PlaybackChangeStep() { this(null, null); }

    public PlaybackChangeStep(SkeletonActor skeletonActor) { this(skeletonActor, null); }

    public PlaybackChangeStep(SkeletonActor skeletonActor, Playback playback)
    {
        super(skeletonActor, playback);
    }

    @Override
    public PlaybackChangeStep getPooledCopy()
    {
        return obtain(change, object);
    }

    @Override
    public PlaybackChangeStep getCopy() {
        return new PlaybackChangeStep(object, change);
    }

    @Override
    protected void change(SkeletonActor skeletonActor, Playback change) {
        // The animation is read at run time, not when the step is built, so an AnimationChangeStep
        // posted earlier decides which animation receives this playback. When the actor has no
        // animation set, the playback is silently dropped.
        SkeletonAnimation animation = skeletonActor.getAnimation();

        if(animation != null) {
            animation.setPlayback(change);
        }
    }
}
