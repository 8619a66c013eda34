package com.pelmenex.x.spine.steps;

import com.badlogic.gdx.Gdx;
import com.pelmenex.x.scene.actors.SkeletonActor;

/**
 * Base for steps that hand one value of type T to a skeleton actor by posting it to the GL thread.
 */
public abstract class BaseChangeStep<T> extends SkeletonActorStep {

    protected T change;

    public BaseChangeStep() { this(null, null); }

    public BaseChangeStep(SkeletonActor skeletonActor) { this(skeletonActor, null); }

    public BaseChangeStep(SkeletonActor skeletonActor, T change)
    {
        super(skeletonActor);
        this.change = change;
    }

    public void setChange(T change) {
        this.change = change;
    }

    public T getChange() {
        return change;
    }

    @Override
    protected boolean perform(float delta, Object rawObject, SkeletonActor skeletonActor) {
        // The actor and value are captured now in a runnable of this post alone, so a later
        // perform, reset or setChange does not alter what this post applies.
        new ChangeRunnable().setup(skeletonActor, change); // Post runnable to the GL thread
        return true;
    }

    @Override
    public void reset() {
        super.reset();

        // A run still pending after reset applies the actor and value that its runnable keeps.
        change = null;
    }

    protected abstract void change(SkeletonActor skeletonActor, T change);

    private final class ChangeRunnable implements Runnable
    {
        SkeletonActor skeletonActor;
        T change;


        public void setup(SkeletonActor skeletonActor, T change) {
            this.skeletonActor = skeletonActor;
            this.change = change;

            Gdx.app.postRunnable(this);
        }

        @Override
        public void run() {
            // A null actor turns the posted change into a no-op instead of reaching change.
            if(skeletonActor != null) BaseChangeStep.this.change(skeletonActor, change);
        }
    }
}
