package app.core;

/** The text of a content row (an icon beside it is bound apart). */
public final class ContentSpec {
    public final CharSequence text;

    public ContentSpec(CharSequence text) {
        this.text = text;
    }
}
