package app.core;

/** Companion of {@link SearchText}: makes one from a text. */
public final class SearchTextCompanion {
    public static SearchText of(String text) {
        return new SearchText(text == null ? "" : text);
    }
}
