package app.core;

/**
 * A list row of an app entry whose views take touches of their own (TouchBoundsItem): its view type, the entry, and
 * its key. The constructor is Kotlin's default-arguments form: defaults bit 4 leaves the key to the entry's id, bit 8
 * leaves the extra value unset.
 */
public abstract class BaseTouchItem extends ViewItem {
    public final AppEntry entry;
    public final Object extra;

    public BaseTouchItem(int type, AppEntry entry, long key, Object extra, int defaults) {
        super(type, (defaults & 4) != 0 ? entry.uniqueId : key);
        this.entry = entry;
        this.extra = (defaults & 8) != 0 ? null : extra;
    }
}
