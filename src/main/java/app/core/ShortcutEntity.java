package app.core;

/**
 * A row of the Shortcut table: an app shortcut (or a Sesame shortcut) on the launcher, by package,
 * class, user serial and shortcut id, with its launch intents, categories, labels (the search key
 * is the normalized_label column, the sort key the section_label column), flags, icons and their
 * colours, when it was stored, its kind (the type column), the app it falls back to, its usage and
 * rank. The database reads the four icon columns after building the row.
 */
public final class ShortcutEntity implements ItemMetadata {
    public int id;
    public final String packageName;
    public final String className;
    public final long userSerial;
    public final String shortcutId;
    public final String launchIntents;
    public final String categories;
    public String label;
    public String originalLabel;
    public UserInfo searchKey;
    public String sortKey;
    public final int flags;
    public final byte[] originalIcon;
    public long timestamp;
    public final int kind;
    public final int fallbackAppId;
    public final int appId;
    public int usage;
    public final String iconRes;
    public String longLabel;
    public final int rank;
    public Long customIconId;
    public byte[] icon;
    public byte[] iconNotBadged;
    public int originalIconColor;
    public int iconColor;

    /**
     * A new row in the form a link shortcut is made (DialogActionHandler 18): no id yet, the original label is the
     * label, no usage and no custom icon; mask names those defaults.
     */
    public ShortcutEntity(String packageName, String className, long userSerial, String shortcutId,
                          String launchIntents, String categories, String label, UserInfo searchKey, String sortKey,
                          int flags, byte[] originalIcon, long timestamp, int kind, int fallbackAppId, int appId,
                          String iconRes, String longLabel, int rank, int mask) {
        this(0, packageName, className, userSerial, shortcutId, launchIntents, categories, label, label, searchKey,
                sortKey, flags, originalIcon, timestamp, kind, fallbackAppId, appId, 0, iconRes, longLabel, rank, null);
    }

    public ShortcutEntity(int id, String packageName, String className, long userSerial, String shortcutId,
                          String launchIntents, String categories, String label, String originalLabel,
                          UserInfo searchKey, String sortKey, int flags, byte[] originalIcon,
                          long timestamp, int kind, int fallbackAppId, int appId, int usage, String iconRes,
                          String longLabel, int rank, Long customIconId) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.userSerial = userSerial;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.categories = categories;
        this.label = label;
        this.originalLabel = originalLabel;
        this.searchKey = searchKey;
        this.sortKey = sortKey;
        this.flags = flags;
        this.originalIcon = originalIcon;
        this.timestamp = timestamp;
        this.kind = kind;
        this.fallbackAppId = fallbackAppId;
        this.appId = appId;
        this.usage = usage;
        this.iconRes = iconRes;
        this.longLabel = longLabel;
        this.rank = rank;
        this.customIconId = customIconId;
    }

    /*
     * The row as the item that is made of it (ShortcutAction2, built from an ItemMetadata): package, user serial, id,
     * label, search key, kind (its action type), sort key, usage, shortcut id (a link's uri), launch intents, flags,
     * custom icon id and the system's label.
     */
    @Override
    public String getTitle() {
        return packageName;
    }

    @Override
    public long getTimestamp() {
        return userSerial;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getMimeType() {
        return label;
    }

    @Override
    public UserInfo getSource() {
        return searchKey;
    }

    @Override
    public int getHeight() {
        return kind;
    }

    @Override
    public String getDescription() {
        return sortKey == null ? "#" : sortKey;
    }

    @Override
    public int getCount() {
        return usage;
    }

    @Override
    public String getThumbnailUrl() {
        return shortcutId;
    }

    @Override
    public String getPath() {
        return launchIntents == null ? "" : launchIntents;
    }

    @Override
    public int getWidth() {
        return flags;
    }

    @Override
    public Long getDuration() {
        return customIconId;
    }

    @Override
    public String getAuthor() {
        return originalLabel;
    }
}
