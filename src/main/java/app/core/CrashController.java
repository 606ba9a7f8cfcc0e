package app.core;

/**
 * The crash reporter's controller, as CrashlyticsHolder reads it when data collection is switched:
 * the pending report files (listed with filter), the storage that holds the report folders, the
 * owner told of the change, the owner whose init event completes, and the executors that run on.
 */
public final class CrashController {
    /** The filter that the pending directory's files are listed with. */
    public static final DirFilter filter = new DirFilter();

    public final MarkedTask pending;
    public final StorageRef storage;
    public final ValueSink dataOwner;
    public final DataOwner owner;
    public final ExecutorOwner executors;

    public CrashController(MarkedTask pending, StorageRef storage, ValueSink dataOwner, DataOwner owner,
                           ExecutorOwner executors) {
        this.pending = pending;
        this.storage = storage;
        this.dataOwner = dataOwner;
        this.owner = owner;
        this.executors = executors;
    }

    /** Holds the report storage (a Storage, whose ref is the report folders). */
    public static final class StorageRef {
        public Object ref;
    }
}
