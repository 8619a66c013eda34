/*
 * Contract for a behavior attached to a skeleton: it is installed on it, integrated with an actor,
 * applied per frame, and uninstalled.
 */
package com.pelmenex.x.spine;

import com.pelmenex.x.dependencies.spine.Skeleton;
import com.pelmenex.x.scene.actors.SkeletonActor;

public interface SkeletonProcedure {

    public void install(final Skeleton skeleton);

    public void uninstall();

    public void integrate(final SkeletonActor actor);

    public void apply(float deltaTime, final SkeletonActor actor, final Skeleton skeleton);
}
