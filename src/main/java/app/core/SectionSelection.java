package app.core;

/** The item that a section's host has selected (a click on the item's row), and the list it was selected in. */
public final class SectionSelection {
    public AppEntry selected;
    public Object parent;

    public void select(AppEntry item, Object parent) {
        this.selected = item;
        this.parent = parent;
    }
}
