package app.core;

/**
 * A marker in a list or a context: in the icon picker the end of a group of entries, in a context
 * the element that says it is set. index tells markers apart.
 */
public final class MarkerEntry implements PickerEntry, MarkerInterface {
    public final int index;

    public MarkerEntry(int index) {
        this.index = index;
    }
}
