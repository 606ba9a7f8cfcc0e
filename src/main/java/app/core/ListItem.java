package app.core;

/** A tile of a list, known by its group and its position in it. */
public abstract class ListItem {

    public final Object group;

    public final int position;

    public ListItem(Object group, int position) {
        this.group = group;
        this.position = position;
    }
}
