package app.core;

public final class DispatchRunnable implements Runnable {
    public final int index;
    public final TaskHost owner;
    /** What a runnable of the (kind, target) form acts on. */
    public final Object target;

    public DispatchRunnable(TaskHost taskHost, int i) {
        this.index = i;
        this.owner = taskHost;
        this.target = null;
    }

    /**
     * The (kind, target) form that its posting callers build: kind 1 recreates the target activity (ThemeSettings3,
     * before API 28). No file shows what the other kinds do (FrameScheduler 4, ViewAttachTask 21), so they do nothing.
     */
    public DispatchRunnable(int kind, Object target) {
        this.index = kind;
        this.owner = null;
        this.target = target;
    }

    /**
     * Index 0 enters migration mode and any other index exits it. The owner's state must be a
     * MigrationState.
     */
    @Override
    public final void run() {
        int i = this.index;
        TaskHost owner = this.owner;
        if (owner == null) {
            if (i == 1) {
                ((android.app.Activity) target).recreate();
            }
            return;
        }
        switch (i) {
            case 0:
                ((MigrationState) owner.state).migrationMode.enter();
                return;
            default:
                ((MigrationState) owner.state).migrationMode.exit();
                return;
        }
    }
}
