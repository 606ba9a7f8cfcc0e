package app.core;

/** Runs once a list action's sheet is gone (TaskDispatcher4 18); kind 0 runs the action itself. */
public final class ListActionCallback implements Runnable {
    public final int kind;
    public final TaskHolder task;

    public ListActionCallback(int kind, TaskHolder task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        Runnable action = ((ListActionTask) task).action;
        if (action != null) {
            action.run();
        }
    }
}
