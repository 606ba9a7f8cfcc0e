package app.core;

/**
 * Holds the loader that a BundleCallable prepares and then runs with its arguments and request
 * parameters. No file shows who makes it.
 */
public final class LoaderHost {
    public final BundleLoader loader;

    public LoaderHost(BundleLoader loader) {
        this.loader = loader;
    }
}
