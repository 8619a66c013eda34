/*
 * Narrows TypeStep to SkeletonActor targets, so subclasses such as BaseChangeStep receive the
 * actor already typed.
 */
package com.pelmenex.x.spine.steps;

import com.pelmenex.x.scene.actors.SkeletonActor;
import com.pelmenex.x.step.TypeStep;

@SuppressWarnings("WeakerAccess")
public abstract class SkeletonActorStep extends TypeStep<SkeletonActor>
{
    public SkeletonActorStep() { this(null); }

    public SkeletonActorStep(SkeletonActor skeletonActor) {
        super(skeletonActor);
    }
}
