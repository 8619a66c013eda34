/*
 * Defines a step that sets a whole SkeletonAnimation on a SkeletonActor when performed.
 * BaseChangeStep posts the change to the GL thread, so the actor switches animation on a later
 * frame rather than inside perform.
 */
package com.pelmenex.x.spine.steps;

import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.spine.SkeletonAnimation;
import com.pelmenex.x.step.Step;

public class AnimationChangeStep extends BaseChangeStep<SkeletonAnimation> {

    public static AnimationChangeStep obtain()
    {
        return obtain(AnimationChangeStep.class);
    }

    public static AnimationChangeStep obtain(SkeletonAnimation animation) { return obtain(animation, null); }

    /**
     * The value comes first and the actor second, the reverse of the constructors. A null actor
     * makes the posted run do nothing.
     */
    public static AnimationChangeStep obtain(SkeletonAnimation animation, SkeletonActor skeletonActor)
    {
        AnimationChangeStep action = Step.obtain(AnimationChangeStep.class);

        action.object = skeletonActor;
        action.change = animation;

        return action;
    }

    public AnimationChangeStep() { this(null, null); }

    public AnimationChangeStep(SkeletonActor skeletonActor) { this(skeletonActor, null); }

    public AnimationChangeStep(SkeletonActor skeletonActor, SkeletonAnimation animation)
    {
        super(skeletonActor, animation);
    }

    @Override
    public AnimationChangeStep getPooledCopy()
    {
        // The copy holds the same animation and actor references as this step; it does not
        // duplicate them.
        return obtain(change, object);
    }

    @Override
    public AnimationChangeStep getCopy() {
        return new AnimationChangeStep(object, change);
    }

    @Override
    protected void change(SkeletonActor skeletonActor, SkeletonAnimation change) {
        skeletonActor.setAnimation(change);
    }
}
