package app.core;

/**
 * A listener that a task's completion is handed to (LocationClient adds kind 14 for its cancellable
 * result). When the screen it was added for stops (OnStopCallbacks), the listener lets go of its
 * target, so that a later completion no longer reaches it.
 */
public class TaskCallback implements ConsentCallback {
    public final int kind;
    public Object target;

    public TaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onStop() {
        synchronized (this) {
            target = null;
        }
    }

    /** Hands the completed task to the target while it is held (kind 14: a CancellableResult). */
    @Override
    public void onComplete(LoadListener task) {
        Object held;
        synchronized (this) {
            held = target;
        }
        if (held instanceof ConsentCallback) {
            ((ConsentCallback) held).onComplete(task);
        }
    }
}
