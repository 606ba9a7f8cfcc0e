package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

/**
 * Walks the placeholders of a ParsedFormat: each one as the match (RowSource) that ActionDispatcher5 17
 * reads into a FormatSpec. A match is read before the next one is asked for, as its matcher moves on.
 */
public final class SpecIterator implements Iterator<RowSource> {
    public final Matcher matcher;
    private final CharSequence text;
    private Boolean found;

    public SpecIterator(ParsedFormat format) {
        this.text = format.text;
        this.matcher = format.pattern.matcher(format.text);
    }

    @Override
    public boolean hasNext() {
        if (found == null) {
            found = matcher.find();
        }
        return found;
    }

    @Override
    public RowSource next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        found = null;
        return new RowSource(matcher, text);
    }
}
