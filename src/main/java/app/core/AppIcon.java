package app.core;

/**
 * A row of the App table: an app's launcher activity (package, class, user serial) with its flags,
 * version, install, added and last-updated dates, usage, category bits, custom icon and icon, then
 * its labels, store category, rank and icon colour. The database reads the last six after building
 * the row.
 */
public final class AppIcon {
    public int id;
    public String packageName;
    public String className;
    public long user;
    public int flags;
    public long versionCode;
    public long installDate;
    public long addedToDbDate;
    public long lastUpdatedDate;
    public int usage;
    public long categories;
    public Long customIconId;
    public byte[] icon;
    public String label;
    public UserInfo userInfo;
    public String sectionLabel;
    public int storeCategory;
    public int rank;
    public int iconColor;

    public AppIcon(int id, String packageName, String className, long user, int flags, long versionCode,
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
