package app.core;

/** The scroll settings, a type that the DI container binds to a settings service; IconPackDownloadManager's pack repository. */
public interface ScrollSettings {
    /** Takes the pack list that was loaded (votingResultsTip). */
    void load(Object packs);
}
