package app.core;

import java.util.regex.Matcher;

/**
 * One match of a pattern in a text: the matcher that found it, and the list of its group values once
 * it has been made (ValueArray; made on first use and kept).
 */
public final class RowSource {
    public final Matcher matcher;
    public final CharSequence input;
    public ValueArray cachedValues;

    public RowSource(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
    }
}
