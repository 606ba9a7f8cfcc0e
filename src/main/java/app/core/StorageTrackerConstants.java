package app.core;

/** The log tag of the storage-not-low constraint tracker, registered when the class is loaded (as TrackerConstants does for the charging tracker). */
public abstract class StorageTrackerConstants {

    public static final int value = 0;

    static {
        ResourceHolder2.registerTag("StorageNotLowTracker");
    }
}
