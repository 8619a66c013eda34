/*
 * Checks the steps that SkeletonActorSteps builds. Each is added to an actor and performed by act,
 * and its change lands only after the headless host runs what was posted. changeAnimation sets the
 * actor's animation, and changePlayback swaps the playback of the current animation. A step reused
 * for a second actor must still apply both queued changes.
 */
package com.pelmenex.x.spine.steps;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.pelmenex.x.example.HeadlessHost;
import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.step.Step;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;

public class SkeletonActorStepsTest {
    @BeforeClass
    public static void host() {
        // Posted runnables need the headless host started before any test runs.
        HeadlessHost.start();
    }

    /**
     * Acting by 0 performs an undelayed step; runPosted then applies the change it posted.
     */
    private static void run(SkeletonActor actor, Step step) throws InterruptedException {
        actor.addStep(step);
        actor.act(0);
        HeadlessHost.runPosted();
    }

    @Test
    public void changeAnimationSetsTheActorsAnimation() throws InterruptedException {
        SkeletonActor actor = new SkeletonActor();
        SkeletonAnimation animation = new SkeletonAnimation();
        run(actor, SkeletonActorSteps.changeAnimation(animation));
        assertSame(animation, actor.getAnimation());
    }

    @Test
    public void aStepReusedBeforeTheHostRunsItsChangeKeepsBothChanges() throws InterruptedException {
        SkeletonActor first = new SkeletonActor();
        SkeletonActor second = new SkeletonActor();
        SkeletonAnimation firstAnimation = new SkeletonAnimation();
        SkeletonAnimation secondAnimation = new SkeletonAnimation();
        // The latch is counted down before runPosted, so this blocker returns at once instead of
        // hanging the test.
        final CountDownLatch busy = new CountDownLatch(1);
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    // Sets the interrupt flag again, since catching the exception cleared it.
                    Thread.currentThread().interrupt();
                }
            }
        });
        first.addStep(SkeletonActorSteps.changeAnimation(firstAnimation));
        first.act(0);
        // The first step may already be back in its pool, so this call can hand out the same
        // instance while the first change still waits in the queue.
        second.addStep(SkeletonActorSteps.changeAnimation(secondAnimation));
        second.act(0);
        busy.countDown();
        HeadlessHost.runPosted();
        assertSame(firstAnimation, first.getAnimation());
        assertSame(secondAnimation, second.getAnimation());
    }

    @Test
    public void changePlaybackSwapsThePlaybackOfTheCurrentAnimation() throws InterruptedException {
        SkeletonAnimation animation = new SkeletonAnimation();
        SkeletonActor actor = new SkeletonActor(null, null, animation);
        Playback playback = new Playback();
        run(actor, SkeletonActorSteps.changePlayback(playback));
        assertSame(animation, actor.getAnimation());
        assertSame(playback, animation.getPlayback());
    }

    @Test
    public void changePlaybackWithoutAnAnimationIsDropped() throws InterruptedException {
        SkeletonActor actor = new SkeletonActor();
        run(actor, SkeletonActorSteps.changePlayback(new Playback()));
        // With no animation to change, the step does nothing rather than fail or create one.
        assertNull(actor.getAnimation());
    }
}
