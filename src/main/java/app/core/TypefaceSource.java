package app.core;

/**
 * Where the labels' typeface comes from: source.path is its font file, null for a font that comes
 * with the system or the app (letter icons are then drawn in the default bold font).
 */
public final class TypefaceSource {
    public final Source source;

    public TypefaceSource(String path) {
        this.source = new Source(path);
    }

    public static final class Source {
        public final String path;

        Source(String path) {
            this.path = path;
        }
    }
}
