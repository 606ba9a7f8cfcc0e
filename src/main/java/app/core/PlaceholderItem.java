package app.core;

/** A list item that only holds a place: lists skip it when they count or pick real rows. */
public abstract class PlaceholderItem extends BaseItem {

    public PlaceholderItem(int viewType, long id) {
        super(viewType, id);
    }
}
