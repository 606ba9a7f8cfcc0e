package app.core;

/**
 * One section of the fast scroller: its key (a letter, or an icon item such as favourites) and the
 * list position that it scrolls to; -1 stands for the top, where search opens instead.
 */
public class ScrollSection {
    public final IconSource item;
    public final int index;

    public ScrollSection(IconSource item, int index) {
        this.item = item;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScrollSection)) return false;
        ScrollSection section = (ScrollSection) other;
        return index == section.index && item.equals(section.item);
    }

    @Override
    public int hashCode() {
        return item.hashCode() * 31 + index;
    }
}
