/*
 * Checks that SkeletonAnimation advances a Playback by delta over duration and poses the frog's
 * leg bone, that mix blends by alpha, and that MixedSkeletonAnimation layers added mixes over its
 * own animation. The kick puts the leg at 45 half-way and at 90 at its end.
 */
package com.pelmenex.x.spine;

import static com.pelmenex.x.example.FrameworkExample.frogData;
import static com.pelmenex.x.example.FrameworkExample.kick;
import static org.junit.Assert.assertEquals;

import com.pelmenex.x.dependencies.spine.Animation;
import com.pelmenex.x.dependencies.spine.Bone;
import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.playback.Playback;
import org.junit.Test;

public class SkeletonAnimationTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with the leg at 0.
     */
    private final Skeleton skeleton = new Skeleton(frogData(null));
    private final Bone leg = skeleton.findBone("leg");

    /**
     * A playback already at its end, so a layer that uses it pulls toward 90.
     */
    private static Playback ended() {
        Playback playback = new Playback();
        playback.step(0, 1);
        return playback;
    }

    @Test
    public void playAdvancesThePlaybackByDeltaOverDurationAndApplies() {
        SkeletonAnimation slow = new SkeletonAnimation(new Animation("slow", kick().getTimelines(), 2), new Playback());
        slow.play(0.5f, skeleton);
        // 0.5 seconds over a duration of 2 gives 0.25.
        assertEquals(0.25f, slow.getPlayback().getPosition(), 1e-4);
        assertEquals(45, leg.getRotation(), 1e-4);
    }

    @Test
    public void playStopsAtTheEnd() {
        SkeletonAnimation animation = new SkeletonAnimation(kick(), new Playback());
        // Three seconds overshoot the end, and the position is held at 1 rather than wrapping.
        animation.play(3, skeleton);
        assertEquals(1, animation.getPlayback().getPosition(), 1e-4);
        assertEquals(90, leg.getRotation(), 1e-4);
    }

    @Test
    public void playAndMixNeedAnAnimationAndAPlayback() {
        // Each lacks either an animation or a playback, so neither call may move the bone.
        SkeletonAnimation[] incomplete = {new SkeletonAnimation(kick()), new SkeletonAnimation(new Playback()),
                new MixedSkeletonAnimation(kick()), new MixedSkeletonAnimation(new Playback())};
        for (SkeletonAnimation animation : incomplete) {
            animation.play(0.5f, skeleton);
            animation.mix(0.5f, skeleton, 1);
            assertEquals(0, leg.getRotation(), 1e-4);
        }
    }

    @Test
    public void mixBlendsByAlpha() {
        new SkeletonAnimation(kick(), new Playback()).mix(0.5f, skeleton, 0.5f);
        // 0 + 45 * 0.5 = 22.5.
        assertEquals(22.5f, leg.getRotation(), 1e-4);
    }

    @Test
    public void mixedAnimationPlaysItsOwnAnimationAtFullWeight() {
        new MixedSkeletonAnimation(kick(), new Playback(), 0.5f).play(0.5f, skeleton);
        assertEquals(45, leg.getRotation(), 1e-4);
    }

    @Test
    public void mixedAnimationLayersAMixAtItsAlphaUntilRemoved() {
        MixedSkeletonAnimation mixed = new MixedSkeletonAnimation(kick(), new Playback(), 0.5f);
        SkeletonAnimation layer = new SkeletonAnimation(kick(), ended());
        mixed.addMix(layer).play(0.25f, skeleton);
        // The mixed animation's own kick at 0.25 gives 22.5, and the layer adds (90 - 22.5) * 0.5,
        // giving 56.25.
        assertEquals(56.25f, leg.getRotation(), 1e-4);
        // The playback reaches 0.5 with no layer left, so only its own 45 remains.
        mixed.removeMix(layer).play(0.25f, skeleton);
        assertEquals(45, leg.getRotation(), 1e-4);
    }

}
