package app.core;

/** A path in a file system (FileSystemSession's root and working directory). No caller in the build reads a member of it yet. */
public class CacheKey2 {
}
