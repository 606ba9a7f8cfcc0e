package app.core;

/** What BackupRestorer needs of the backup manager: the name of a new backup file. */
public interface BackupSource {
    String createBackupFileName();
}
