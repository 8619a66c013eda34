package com.pelmenex.x.step;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Runs steps as scene2d actions on the actor they are added to.
 */
public final class Steps {

    public static Action action(Step step) {
        // The action comes from scene2d's pool, so the step must be set on every obtain.
        final StepAction action = Actions.action(StepAction.class);
        action.step = step;
        return action;
    }

    /**
     * Waits delay seconds before the step's first update.
     */
    public static Action action(float delay, Step step) {
        // The step does not run until the delay action has used up its time.
        return Actions.delay(delay, action(step));
    }

    /**
     * Performs its step on every act until the step is done, then frees the step.
     */
    public static class StepAction extends Action {
        private Step step;

        @Override
        public boolean act(float delta) {
            // While the step is not done, the action stays on the actor and runs again on the next
            // act.
            if (!step.perform(delta, actor))
                return false;
            // The step is freed once, on the act that finishes it. The action's own reset then
            // clears the reference.
            step.free();
            return true;
        }

        @Override
        public void reset() {
            super.reset();
            step = null;
        }
    }

    private Steps() {
    }
}
