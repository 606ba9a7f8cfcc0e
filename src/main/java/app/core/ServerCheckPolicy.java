package app.core;

/** The policy for checking the icon pack server that IconPackDownloadManager is handed; it calls none of its members yet. */
public interface ServerCheckPolicy {
}
