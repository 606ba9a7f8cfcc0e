package app.core;

public final class DispatchRunnable implements Runnable {
    public final int index;
    public final TaskHost owner;

    public DispatchRunnable(TaskHost taskHost, int i) {
        this.index = i;
        this.owner = taskHost;
    }

    /**
     * Index 0 enters migration mode and any other index exits it. The owner's state must be a
     * MigrationState.
     */
    @Override
    public final void run() {
        int i = this.index;
        TaskHost owner = this.owner;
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
