/*
 * Layers skeleton animations. play first applies this object's own animation, then blends every
 * child in the mix list onto the same skeleton, each weighted by this object's alpha. When this
 * object is itself used as a child, mix scales the caller's alpha by its own.
 */
package com.pelmenex.x.spine;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.pelmenex.x.dependencies.spine.Animation;
import com.pelmenex.x.dependencies.spine.Event;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.playback.Playback;

public class MixedSkeletonAnimation extends SkeletonAnimation {

    /**
     * Children are blended in insertion order. A later child blends over the result of the ones
     * before it.
     */
    private final DelayedRemovalArray<SkeletonAnimation> mix;
    /**
     * The blend weight handed to the children in play. In mix it is also multiplied by the weight
     * given by the caller.
     */
    private float alpha;

    public MixedSkeletonAnimation(final Animation animation, final Playback playback, final float alpha,
        final Array<Event> animationEventReceiver) {
        mix = new DelayedRemovalArray<>();
        this.animation = animation;
        this.playback = playback;
        this.animationEventReceiver = animationEventReceiver;
        this.alpha = alpha;
    }

    public MixedSkeletonAnimation() {
        this(null, null, 1f, null);
    }

    public MixedSkeletonAnimation(final Animation animation) {
        this(animation, null, 1f, null);
    }

    public MixedSkeletonAnimation(final Playback playback) {
        this(null, playback, 1f, null);
    }

    public MixedSkeletonAnimation(final Animation animation, final Playback playback) {
        this(animation, playback, 1f, null);
    }

    public MixedSkeletonAnimation(final Animation animation, final Playback playback, final float alpha) {
        this(animation, playback, alpha, null);
    }

    public MixedSkeletonAnimation setAlpha(final float alpha) {
        this.alpha = alpha;
        return this;
    }

    public float getAlpha() {
        return alpha;
    }

    public MixedSkeletonAnimation addMix(final SkeletonAnimation mixAnimation) {
        mix.add(mixAnimation);
        return this;
    }

    public MixedSkeletonAnimation removeMix(final SkeletonAnimation mixAnimation) {
        mix.removeValue(mixAnimation, true);
        return this;
    }

    public MixedSkeletonAnimation clearMix() {
        mix.clear();
        return this;
    }

    public boolean isMixing(final SkeletonAnimation mixAnimation) {
        return mix.contains(mixAnimation, true);
    }

    @Override
    public void play(float deltaTime, final Skeleton skeleton) {

        // Applied at full strength first, so the children blend over this pose rather than over
        // the previous frame's.
        super.play(deltaTime, skeleton);

        final DelayedRemovalArray<SkeletonAnimation> mix = this.mix;
        // Between begin and end, removeValue calls only take effect at end(), so a child can be
        // removed during the loop without skipping the next one.
        mix.begin();
        for (final SkeletonAnimation mixAnimation : mix) {
            // Each child advances its own playback by the same deltaTime.
            mixAnimation.mix(deltaTime, skeleton, alpha);
        }
        mix.end();

    }

    @Override
    public void mix(float deltaTime, Skeleton skeleton, float alpha) {
        if (animation == null || playback == null) {
            return;
        }

        final float animationDuration = animation.getDuration();
        final float lastTime = animationDuration * playback.getPosition();
        // Java evaluates arguments left to right, so step gets deltaTime in seconds and then as a
        // fraction of the duration: 0.5 s on a 2 s animation gives step(0.5, 0.25). The result
        // times the duration is the new time. Alpha is multiplied, e.g. own 0.5 times given 0.8
        // gives 0.4.
        animation.mix(skeleton, lastTime, animationDuration * playback.step(deltaTime, deltaTime /= animationDuration), false,
            animationEventReceiver, this.alpha * alpha);
    }

}
