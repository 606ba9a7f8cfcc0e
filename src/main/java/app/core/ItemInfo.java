package app.core;

/**
 * The stored description of a list entry: ids, texts, a time, flags and extras. Callers build it with
 * all values given (the last argument is the mask of values left at their defaults, which are 0 and
 * null).
 */
public final class ItemInfo {
    public final long id;
    public final long parentId;
    public final Object title;
    public final Object subtitle;
    public final Object intent;
    public final Object icon;
    public final Object component;
    public final long timestamp;
    public final Object label;
    public final Object description;
    public final Object extras;
    public final long flags;
    public final Object user;
    public final Object data;

    public ItemInfo(long id, long parentId, Object title, Object subtitle, Object intent, Object icon, Object component,
                    long timestamp, Object label, Object description, Object extras, long flags, Object user, Object data,
                    int defaultsMask) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.subtitle = subtitle;
        this.intent = intent;
        this.icon = icon;
        this.component = component;
        this.timestamp = timestamp;
        this.label = label;
        this.description = description;
        this.extras = extras;
        this.flags = flags;
        this.user = user;
        this.data = data;
    }
}
