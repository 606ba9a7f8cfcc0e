package app.core;

/** The database's store of notification batches. */
public abstract class BatchDatabase {
}
