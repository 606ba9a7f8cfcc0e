package app.core;

/** A file system that paths (CacheKey2) are read in (FileSystemSession's). No caller in the build reads a member of it yet. */
public abstract class CacheHandle {
}
