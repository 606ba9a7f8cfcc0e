package app.core;

/**
 * A page button that makes a choice (DialogAction 3's "use the free version": kind 0 runs the choice it was given,
 * as its builder hands it: the section's reload, TaskDispatcher2 22).
 */
public final class ChoiceTask implements SuspendFunction3 {
    public final ResultSupplier choice;
    public final int kind;

    public ChoiceTask(ResultSupplier choice, Object completion, int kind) {
        this.choice = choice;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object page, Object view, Object continuation) {
        if (kind == 0) {
            choice.run();
        }
        return kotlin.Unit.INSTANCE;
    }
}
