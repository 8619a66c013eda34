/*
 * Checks how XActor runs Steps. addStep queues a step that act performs until it reports done, and
 * a TypeStep gets its own object or else the actor. A delay holds a step back, and a pooled step
 * returns reset to its pool once done.
 */
package com.pelmenex.x.step;

import static org.junit.Assert.*;

import com.badlogic.gdx.utils.Pool;
import com.pelmenex.x.example.HeadlessHost;
import com.pelmenex.x.patches.libgdx.Pools;
import com.pelmenex.x.playback.Playback;
import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.scene.actors.XActor;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.spine.steps.AnimationChangeStep;
import com.pelmenex.x.spine.steps.SkeletonActorSteps;
import org.junit.BeforeClass;
import org.junit.Test;

public class StepsTest {
    /**
     * Finishes after a set number of performs and records the object it was given.
     */
    private static class Count extends TypeStep<Object> {
        int left;
        Object target;

        Count(Object object, int performs) {
            super(object);
            left = performs;
        }

        @Override
        protected boolean perform(float delta, Object rawObject, Object typedObject) {
            target = typedObject;
            // Returns true on the perform that brings left to 0, which ends the step.
            return --left == 0;
        }

        @Override
        public Step getPooledCopy() {
            return null;
        }

        @Override
        public Step getCopy() {
            return null;
        }
    }

    @BeforeClass
    public static void host() {
        HeadlessHost.start();
    }

    @Test
    public void addStepPerformsOnEachActUntilDone() {
        XActor actor = new XActor();
        Count step = new Count(null, 2);
        actor.addStep(step);
        actor.act(0);
        // With performs set to 2, the first act leaves left at 1, so the step stays queued.
        assertEquals(1, actor.getActions().size);
        actor.act(0);
        actor.act(0);
        // The second act brings left to 0 and removes the step; the third act finds nothing, so
        // left does not go below 0.
        assertEquals(0, step.left);
        assertEquals(0, actor.getActions().size);
    }

    @Test
    public void typeStepTargetsItsObjectElseTheActor() {
        XActor actor = new XActor();
        Object given = new Object();
        Count own = new Count(null, 1), other = new Count(given, 1);
        actor.addStep(own);
        actor.addStep(other);
        actor.act(0);
        // A null object makes the actor itself the target.
        assertSame(actor, own.target);
        assertSame(given, other.target);
    }

    @Test
    public void addStepWithDelayWaitsBeforePerforming() throws InterruptedException {
        SkeletonActor actor = new SkeletonActor(null, null, new SkeletonAnimation());
        Playback next = new Playback();
        actor.addStep(1, SkeletonActorSteps.changePlayback(next));
        // 0.9 is short of the 1 second delay, so the change is not performed yet.
        actor.act(0.9f);
        HeadlessHost.runPosted();
        assertNotSame(next, actor.getAnimation().getPlayback());
        // 0.9 + 0.2 = 1.1 passes the delay, and runPosted then applies the swap.
        actor.act(0.2f);
        HeadlessHost.runPosted();
        assertSame(next, actor.getAnimation().getPlayback());
    }

    @Test
    public void pooledStepGoesBackToItsPoolResetWhenDone() {
        Pool<AnimationChangeStep> pool = Pools.get(AnimationChangeStep.class);
        SkeletonActor actor = new SkeletonActor();
        AnimationChangeStep step = SkeletonActorSteps.changeAnimation(new SkeletonAnimation(), actor);
        // Read before acting, so the later check counts only this step's return.
        int free = pool.getFree();
        actor.addStep(step);
        actor.act(0);
        assertEquals(free + 1, pool.getFree());
        // The pool hands back the instance that was just freed.
        assertSame(step, AnimationChangeStep.obtain());
        assertNull(step.getChange());
        assertNull(step.object);
    }
}
