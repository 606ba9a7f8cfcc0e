/*
 * Closeable session that exposes a root path, a working directory, a byte stream, attribute
 * queries and a cache handle.
 */
package app.core;

public interface FileSystemSession extends AutoCloseable {
    FileSystemPath getRoot();

    ByteStream openStream();

    DatabaseQuery readAttributes();

    CacheHandle getFileSystem();

    FileSystemPath getWorkingDirectory();
}
