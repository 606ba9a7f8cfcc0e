package app.core;

/** What a ViewRange walks: the text whose parts StringSplitIterator finds. */
public interface RangeOwner {
    CharSequence getText();
}
