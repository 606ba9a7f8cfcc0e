package app.core;

/** What a rename dialog renames: the item (a LabeledItem) (DialogAction). */
public final class RenameTarget {
    public final Object item;

    public RenameTarget(Object item) {
        this.item = item;
    }
}
