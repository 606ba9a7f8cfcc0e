package app.core;

/** The result that ends a sync (handed to SyncContext.sync). */
public interface SyncResult {
}
