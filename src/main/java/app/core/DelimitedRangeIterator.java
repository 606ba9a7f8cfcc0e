package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the index ranges of the parts of a text between its delimiters (Kotlin's
 * rangesDelimitedBy): "c/abc" split at "/" gives 0..0 and 2..4; an empty part gives an empty range.
 */
public final class DelimitedRangeIterator implements Iterator<IndexRange> {
    private final CharSequence text;
    private final String[] delimiters;
    private int start;
    private boolean done;

    public DelimitedRangeIterator(CharSequence text, String[] delimiters) {
        this.text = text;
        this.delimiters = delimiters;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public IndexRange next() {
        if (done) {
            throw new NoSuchElementException();
        }
        String source = text.toString();
        for (int index = start; index < source.length(); index++) {
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && source.startsWith(delimiter, index)) {
                    IndexRange range = new IndexRange(start, index - 1);
                    start = index + delimiter.length();
                    return range;
                }
            }
        }
        done = true;
        return new IndexRange(start, source.length() - 1);
    }
}
