package com.pelmenex.x.spine;

import com.badlogic.gdx.utils.Array;
import com.pelmenex.x.dependencies.spine.Animation;
import com.pelmenex.x.dependencies.spine.Event;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.playback.Playback;

/**
 * This container can play an animation on a skeleton, driven by its playback. Several of them can be layered to be played
 * together over the skeleton.
 */
public class SkeletonAnimation {

    /*
     * Fields
     */

    /**
     * The animation
     */
    protected Animation animation;

    /**
     * The playback of the animation
     */
    protected Playback playback;

    /**
     * The animation event receiver for the animation
     */
    protected Array<Event> animationEventReceiver;

    /*
     * Constructors
     */

    public SkeletonAnimation() {
        // Both animation and playback must be set later, or play and mix do nothing.
        this(null, null, null);
    }

    public SkeletonAnimation(Animation animation) {
        this(animation, null, null);
    }

    public SkeletonAnimation(Playback playback) {
        this(null, playback, null);
    }

    public SkeletonAnimation(Animation animation, Playback playback) {
        this(animation, playback, null);
    }

    public SkeletonAnimation(final Animation animation, final Playback playback, final Array<Event> animationEventReceiver) {
        this.animation = animation;
        this.playback = playback;
        this.animationEventReceiver = animationEventReceiver;
    }

    /*
     * Setters / Getters
     */

    public SkeletonAnimation setAnimation(final Animation animation) {
        this.animation = animation;
        return this;
    }

    public Animation getAnimation() {
        return animation;
    }

    public SkeletonAnimation setPlayback(final Playback playback) {
        this.playback = playback;
        return this;
    }

    public Playback getPlayback() {
        return playback;
    }

    public SkeletonAnimation setAnimationEventReceiver(final Array<Event> animationEventReceiver) {
        this.animationEventReceiver = animationEventReceiver;
        return this;
    }

    public Array<Event> getAnimationEventReceiver() {
        return animationEventReceiver;
    }

    /*
     * Public
     */

    /**
     * Applies the animation to the skeleton
     */
    public void play(float deltaTime, final Skeleton skeleton) {
        // Skipped, not an error, while either part is missing.
        if (animation == null || playback == null) {
            return;
        }

        final float animationDuration = animation.getDuration();
        // Playback holds a 0..1 position; with a 2-second animation at position 0.5, lastTime is 1
        // second.
        final float lastTime = animationDuration * playback.getPosition();
        // The first deltaTime argument is the raw seconds; the second is evaluated after it and is
        // the same step as a fraction of the duration (0.1 s on a 2 s animation gives 0.05). The
        // playback advances on every call.
        animation.apply(skeleton, lastTime, animationDuration * playback.step(deltaTime, deltaTime /= animationDuration), false,
            animationEventReceiver);
    }

    /**
     * Mixes the animation into the skeleton with the given alpha.
     */
    public void mix(float deltaTime, final Skeleton skeleton, final float alpha) {
        if (animation == null || playback == null) {
            return;
        }

        final float animationDuration = animation.getDuration();
        final float lastTime = animationDuration * playback.getPosition();
        // Same timing as play(), but blends with the given alpha instead of replacing the pose.
        animation.mix(skeleton, lastTime, animationDuration * playback.step(deltaTime, deltaTime /= animationDuration), false,
            animationEventReceiver, alpha);
    }

}
