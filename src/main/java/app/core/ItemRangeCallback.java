package app.core;

/**
 * Told of changes to a list adapter's items by position range: the search screen's adapter reports through it when its
 * list is set, swapped or a row expires.
 */
public interface ItemRangeCallback {
    /** count items were inserted at position. */
    void onInserted(int position, int count);

    /** count items were removed at position. */
    void onRemoved(int position, int count);

    /** The item at position changed; the other two values are handed on as the caller gives them. */
    void onChanged(int position, int payload, int count);
}
