package app.core;

/** An adaptive icon pack, by its app's package. */
public final class AdaptivePackRef implements IconPackRef {
    public final String packageName;

    public AdaptivePackRef(String packageName) {
        this.packageName = packageName;
    }
}
