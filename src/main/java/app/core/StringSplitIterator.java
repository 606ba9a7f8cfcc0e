package app.core;

import java.util.Iterator;

/**
 * The index ranges of the parts of a range owner's text from an index on, split at the type's delimiter (ViewRange):
 * DelimitedRangeIterator's walk over that rest of the text, its ranges counted from the text's start.
 */
public final class StringSplitIterator implements Iterator<IndexRange> {
    private final Iterator<IndexRange> ranges;
    private final int offset;

    public StringSplitIterator(RangeOwner owner, int index, RangeParent parent, RangeType type) {
        CharSequence text = owner.getText();
        this.offset = index;
        this.ranges = new DelimitedRangeIterator(text.subSequence(index, text.length()), new String[]{type.delimiter});
    }

    @Override
    public boolean hasNext() {
        return ranges.hasNext();
    }

    @Override
    public IndexRange next() {
        IndexRange range = ranges.next();
        return new IndexRange(range.first + offset, range.last + offset);
    }
}
