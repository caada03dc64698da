package check;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs its required steps one after another; once the last one is done, onFinished runs.
 */
public final class CheckChain {
    public final List<CheckStep> steps;
    public final Function0<Unit> onFinished;
    public CheckStep current;

    public CheckChain(List<CheckStep> steps, Function0<Unit> onFinished) {
        this.steps = steps;
        this.onFinished = onFinished;
    }

    /** Starts the next required step after current, or finishes the chain. */
    public void next() {
        int index = steps.indexOf(current);
        for (int i = index + 1; i < steps.size(); i++) {
            CheckStep step = steps.get(i);
            if (step.isRequired()) {
                current = step;
                step.start(this);
                return;
            }
        }
        current = null;
        onFinished.invoke();
    }
}
