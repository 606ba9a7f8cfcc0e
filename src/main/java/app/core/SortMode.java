/*
 * Keeps one app's row as public final fields that only the constructor sets, so a changed value
 * means building a new instance; there are no methods, and callers read the fields directly.
 */
package app.core;

/** One App row as the launcher keeps it: the app's ids, dates, usage, categories and labels. */
public final class SortMode {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final int iconColor;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public final int storeCategory;
    public final long categories;
    public final String label;
    public final Object normalizedLabel;
    public final String sectionLabel;
    /**
     * Boxed, unlike the other numeric fields, so it may hold null.
     */
    public final Long customIconId;

    /**
     * Arguments are assigned in the order listed; the four adjacent longs from versionCode to
     * lastUpdatedDate share a type, so passing them in the wrong order still compiles and only
     * shows up as wrong field values.
     */
    public SortMode(int id, String packageName, String className, long user, int flags, int iconColor,
            long versionCode, long installDate, long addedToDbDate, long lastUpdatedDate, int usage,
            int storeCategory, long categories, String label, Object normalizedLabel, String sectionLabel,
            Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.iconColor = iconColor;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.storeCategory = storeCategory;
        this.categories = categories;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.customIconId = customIconId;
    }
}
