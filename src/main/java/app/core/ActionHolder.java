package app.core;

/** An action run in the background (LauncherWorker's other ids): it answers what run returns. */
public final class ActionHolder {
    public final Action action;

    public ActionHolder(Action action) {
        this.action = action;
    }

    public interface Action {
        Object run();
    }
}
