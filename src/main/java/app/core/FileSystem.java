package app.core;

/** The device's own file system (okio's), as the asset cache reads and writes it (CacheHandle.context). */
public final class FileSystem extends okio.ForwardingFileSystem {
    public FileSystem() {
        super(okio.FileSystem.SYSTEM);
    }
}
