package app.core;

/** The backup actions of the settings (BackupRestorer): creating and restoring a backup. */
public interface BackupActions {
}
