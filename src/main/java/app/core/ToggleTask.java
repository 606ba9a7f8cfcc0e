package app.core;

/**
 * The icon assistant page's button when the switch keeps its state (DialogAction 11, kind 0): there is nothing to
 * change, the page closes as its button flags ask.
 */
public final class ToggleTask implements SuspendFunction {
    public final IconPackController controller;
    public final int kind;

    public ToggleTask(IconPackController controller, Object completion, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object page, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
