package app.core;

/**
 * A file system that paths (FileSystemPath) are read and written in: getWithCleanup opens a sink that
 * writes the file at key (mustCreate: only when it does not exist yet); evict handles the entry at
 * key before a lookup under it (CachedLookup does so for a key's parent).
 */
public abstract class CacheHandle {
    /** The file system and the folder that the asset cache lives in (ProviderSwitch 10): the system temporary folder. */
    public static final FileSystem context = new FileSystem();
    public static final StoragePath owner = new StoragePath(okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY);

    public abstract CachedResult getWithCleanup(FileSystemPath key, boolean mustCreate);

    public abstract void evict(FileSystemPath key);
}
