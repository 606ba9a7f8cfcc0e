package app.core;

/**
 * Extends AutoCloseable, so a session can be opened in try-with-resources.
 */
public interface FileSystemSession extends AutoCloseable {
    CacheKey2 getRoot();

    ByteStream openStream();

    DatabaseQuery readAttributes();

    CacheHandle getFileSystem();

    CacheKey2 getWorkingDirectory();
}
