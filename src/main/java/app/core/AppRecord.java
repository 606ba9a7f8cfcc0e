package app.core;

/** One full App row; the fields after customIconId and icon are set once it is built. */
public final class AppRecord {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final int flags;
    public final long versionCode;
    public final long installDate;
    public final long addedToDbDate;
    public final long lastUpdatedDate;
    public final int usage;
    public final long categories;
    public final Long customIconId;
    public byte[] icon;
    public String label;
    public Object normalizedLabel;
    public String sectionLabel;
    public int storeCategory;
    public int rank;
    public int iconColor;
    /** The icon's refresh state, which the app sync resets to its updater's fallback once it reaches the limit (ActionLambda 4). */
    public int iconState;

    public AppRecord(int id, String packageName, String className, long user, int flags, long versionCode,
            long installDate, long addedToDbDate, long lastUpdatedDate, int usage, long categories,
            Long customIconId, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.flags = flags;
        this.versionCode = versionCode;
        this.installDate = installDate;
        this.addedToDbDate = addedToDbDate;
        this.lastUpdatedDate = lastUpdatedDate;
        this.usage = usage;
        this.categories = categories;
        this.customIconId = customIconId;
        this.icon = icon;
    }
}
