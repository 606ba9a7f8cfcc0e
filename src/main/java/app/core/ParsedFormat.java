package app.core;

import java.util.regex.Pattern;

/** The placeholders that a pattern finds in a format string; a SpecIterator walks them. */
public final class ParsedFormat {
    public final Pattern pattern;
    public final String text;

    public ParsedFormat(Pattern pattern, String text) {
        this.pattern = pattern;
        this.text = text;
    }
}
