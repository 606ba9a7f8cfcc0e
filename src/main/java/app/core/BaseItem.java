package app.core;

/**
 * An item of a home-screen list: the list row that other files name ViewItem (its type and key), with
 * the base order of these items.
 */
public abstract class BaseItem extends ViewItem {

    /** An item without a stable id (RecyclerView's NO_ID). */
    public BaseItem(int type) {
        this(type, -1L);
    }

    public BaseItem(int type, long key) {
        super(type, key);
        this.entry = null;
        this.iconSource = null;
        this.title = null;
        this.summary = null;
    }

    /** The app entry that an entry's row stands for (WidgetsHeaderItem), its icon source, title (label) and summary. */
    public final AppEntry entry;
    public final IconSource iconSource;
    public final CharSequence title;
    public CharSequence summary;

    /** The row of an app entry: typed by the entry's kind, keyed by its id, titled with its label; no summary yet. */
    public BaseItem(AppEntry entry, IconSource iconSource) {
        super(entry.key.type, entry.uniqueId);
        this.entry = entry;
        this.iconSource = iconSource;
        this.title = entry.title;
    }

    /** The base order: by key. */
    public int compareItems(BaseItem other) {
        return Long.compare(this.key, other.key);
    }

    @Override
    public int compareTo(Object other) {
        return compareItems((BaseItem) other);
    }
}
