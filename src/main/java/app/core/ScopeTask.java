package app.core;

/**
 * A task queued on the home list's work queue after a move to the home screen (IconLoadBlock 5), with the
 * scope of the call that queued it and its kind. No file shows its work: kind 0 does nothing.
 */
public final class ScopeTask implements Runnable {
    public final LaunchScope scope;
    public final int kind;

    public ScopeTask(LaunchScope scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
