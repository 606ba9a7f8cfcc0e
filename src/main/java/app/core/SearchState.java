package app.core;

import okio.FileSystem;
import okio.Path;

/**
 * A class-path resource file system's roots as TaskDispatcher4 13 lists them: the class loader whose roots
 * are read and the file system that reads directories (okio's own resource file system is internal).
 */
public final class SearchState {
    /** Where a root's entries start. */
    public static final Path ROOT = Path.get("/", false);

    public final ClassLoader loader;
    public final FileSystem owner;

    public SearchState(ClassLoader loader, FileSystem owner) {
        this.loader = loader;
        this.owner = owner;
    }
}
