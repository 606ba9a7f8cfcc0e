package app.core;

/**
 * An entry that stands at a position in a list kept sorted by position; a negative position counts from the list's
 * end (ArrayListUtils.binarySearch).
 */
public class IndexedEntry {
    public int position;
}
