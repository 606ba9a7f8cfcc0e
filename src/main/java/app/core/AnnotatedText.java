package app.core;

import java.util.List;

/** A text with the styled ranges (annotations) laid over it; spans may be null when none were saved. */
public final class AnnotatedText {
    public final List spans;
    public final String text;

    public AnnotatedText(List spans, String text) {
        this.spans = spans;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
