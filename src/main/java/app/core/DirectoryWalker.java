package app.core;

/**
 * A walk over a directory tree, as its directory states (DirectoryIterator) see it: the walk's
 * options, which say whom a directory that cannot be listed is reported to.
 */
public final class DirectoryWalker {
    public final Options options;

    public DirectoryWalker(Options options) {
        this.options = options;
    }

    /** The walk's settings. */
    public static final class Options {
        /** Told (directory, AccessDeniedException) of each directory that cannot be listed; may be null. */
        public final ContinuationInterface onAccessDenied;

        public Options(ContinuationInterface onAccessDenied) {
            this.onAccessDenied = onAccessDenied;
        }
    }
}
