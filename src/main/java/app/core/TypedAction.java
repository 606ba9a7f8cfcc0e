package app.core;

/**
 * A lambda class built with a kind and what it captured: kind 4 is the advanced settings' backup row's action (target
 * the screen), which opens the backup-and-restore page (BackupDialogAction 0) on the screen's backup actions.
 */
public final class TypedAction implements Runnable {
    public final int kind;
    public final Object target;

    public TypedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) {
            BackupRestorer restorer = (BackupRestorer) ((AdvancedSettingsScreen) target).actions;
            restorer.getDispatcher().dispatch(new BackupDialogAction(restorer, 0));
        }
    }
}
