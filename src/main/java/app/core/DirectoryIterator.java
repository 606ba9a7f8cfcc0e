/*
 * Yields a directory's children one at a time and then the directory itself, listing the children
 * on the first next call and returning null once both are used up.
 */
package app.core;

import java.io.File;

import kotlin.io.AccessDeniedException;

public final class DirectoryIterator extends FileWalkBase {
    public final DirectoryWalker walker;
    public File[] children;
    public int index;
    public boolean failed;
    public boolean rootVisited;

    public DirectoryIterator(DirectoryWalker walker, File file) {
        super(file);
        this.walker = walker;
    }

    @Override
    public final File next() {
        Object obj = this.root;
        // The listing runs at most once; failed stops a retry after listFiles returns null, as it
        // does for unreadable paths or non-directories.
        if (!this.failed && this.children == null) {
            this.children = this.root.listFiles();
            if (this.children == null) {
                ContinuationInterface handler = this.walker.options.onAccessDenied;
                if (handler != null) {
                    // The walker's access-denied handler, if set, is told of the failure, and the
                    // root is still returned afterwards.
                    handler.invoke(obj, new AccessDeniedException((File) obj, null, null));
                }
                this.failed = true;
            }
        }
        File[] files = this.children;
        if (files != null) {
            int current = this.index;
            if (current < files.length) {
                this.index = current + 1;
                return files[current];
            }
        }
        // The root comes after all children: with two children the calls return child0, child1,
        // root, then null.
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.root;
        }
        return null;
    }
}
