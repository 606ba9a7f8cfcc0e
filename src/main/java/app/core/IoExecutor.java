package app.core;

/** The executor for I/O work that IconPackDownloadManager is handed; it calls none of its members yet. */
public interface IoExecutor {
}
