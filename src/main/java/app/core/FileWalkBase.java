package app.core;

import java.io.File;

/** One directory's place in a file walk: its root, and the files that it yields one by one. */
public abstract class FileWalkBase {
    public final File root;

    public FileWalkBase(File root) {
        this.root = root;
    }

    /** The next file of this directory's walk, or null once it has yielded them all. */
    public abstract File next();
}
