package app.core;

import android.content.Context;

/**
 * What a database's open helper is made from: the context, the file name (null for an in-memory
 * database), whether a named file goes into the no-backup directory, the callback that is told of open
 * and corruption events, whether data may be lost to recover, and whether write-ahead logging is on.
 */
public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final Object errorHandler;
    public final boolean noBackupDirectory;
    public final boolean fallback;
    public boolean walEnabled;

    public DatabaseConfig(Context context, String name, Object errorHandler, boolean noBackupDirectory, boolean fallback) {
        this.context = context;
        this.name = name;
        this.errorHandler = errorHandler;
        this.noBackupDirectory = noBackupDirectory;
        this.fallback = fallback;
    }
}
