package app.core;

/**
 * A row of the lists that show more than apps (a notification, a media device, a widget or a section
 * of one): its kind (9 a Spotify section, 12 a Spotify widget, 43 a notification...), its ids, the
 * app it belongs to (a notification row binds its title from it, ClickableItemHolder) and the extras it is shown with.
 */
public abstract class AppWidgetItem extends ViewItem {
    public final int kind;
    public final int id;
    public final int subId;
    public final AppEntry layoutId;
    public final Object extras;

    public AppWidgetItem(int kind, int id, int subId, AppEntry layoutId, Object extras) {
        super(kind, id);
        this.kind = kind;
        this.id = id;
        this.subId = subId;
        this.layoutId = layoutId;
        this.extras = extras;
    }

    /** The display mode the row is shown in (a wrapping holder switches it); 0 until one is set. */
    public int mode;

    /** The extras the row is shown with. */
    public Object getExtras() {
        return extras;
    }

    public int getCurrentMode() {
        return mode;
    }

    public void setCurrentMode(int mode) {
        this.mode = mode;
    }
}
