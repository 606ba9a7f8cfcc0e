package app.core;

/** The backup manager's type; BackupManager implements it. */
public interface Backup extends BackupSource {
}
