package com.pelmenex.x.step;

/**
 * A step whose target is a T: the object it was given, else the actor it runs on.
 */
public abstract class TypeStep<T> extends Step {

    protected T object;

    public TypeStep(T object) {
        this.object = object;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean perform(float delta, Object rawObject) {
        // An object given to the step takes priority. Otherwise the actor is cast to T without a
        // check, so a wrong actor fails where the subclass uses it.
        return perform(delta, rawObject, object != null ? object : (T) rawObject);
    }

    protected abstract boolean perform(float delta, Object rawObject, T typedObject);

    @Override
    public void reset() {
        super.reset();
        // The object is cleared so a pooled step does not keep its target alive.
        object = null;
    }
}
