package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of logged events (with the counts of dropped events and the time of the last
 * metrics upload), opened through its helper; metrics is the clock that gives that time.
 */
public final class SyncExecutor {
    public final SQLiteOpenHelper helper;
    public final Metrics metrics;

    public SyncExecutor(SQLiteOpenHelper helper, Metrics metrics) {
        this.helper = helper;
        this.metrics = metrics;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /** The clock of the metrics: the time, in milliseconds, that an upload is recorded at. */
    public interface Metrics {
        long getLastUploadMs();
    }
}
