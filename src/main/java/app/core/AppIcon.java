package app.core;

/**
 * A stored app row: one launcher activity (package, class) of one user (serial) with its category, flags,
 * install, update and creation times, label (as shown, encoded for search, and its hash), icon path and
 * image, the custom icon chosen for it (iconId) and extras. As the RowReader that the label helper fills it
 * answers only the flags, the label and its encoded form and hash; the other readers belong to other rows.
 */
public final class AppIcon implements RowReader {
    public long id;
    /** The stored app's component (LauncherWorker 0 opens it). */
    public android.content.ComponentName component;
    public int category;
    public String packageName;
    public String className;
    public long serial;
    public int flags;
    public long lastUpdateTime;
    public long installTime;
    public long creationTime;
    public long lastOpenedTime;
    public int launchCount;
    public long categoryBits;
    public String iconPath;
    public byte[] iconData;
    public String label;
    public UserInfo labelEncoded;
    public String labelHash;
    public String extras;
    public String extraIcon;
    public String extraTitle;
    public int componentId;
    public Long iconId;

    public AppIcon(int category, String packageName, String className, long serial, int flags, long lastUpdateTime,
                   long installTime, long creationTime, long lastOpenedTime, int launchCount, long categoryBits,
                   String iconPath, byte[] iconData) {
        this.category = category;
        this.packageName = packageName;
        this.className = className;
        this.serial = serial;
        this.flags = flags;
        this.lastUpdateTime = lastUpdateTime;
        this.installTime = installTime;
        this.creationTime = creationTime;
        this.lastOpenedTime = lastOpenedTime;
        this.launchCount = launchCount;
        this.categoryBits = categoryBits;
        this.iconPath = iconPath;
        this.iconData = iconData;
    }

    /** The cached icon under the name that the icon export reads (AppIconSaver): the icon blob, empty when the row has none. */
    public byte[] getImageBytes() { return iconData == null ? new byte[0] : iconData; }

    @Override
    public int readFlags() { return flags; }
    @Override
    public String readText() { return label; }
    @Override
    public void writeText(String value) { label = value; }
    @Override
    public UserInfo readValue() { return labelEncoded; }
    @Override
    public void writeValue(UserInfo value) { labelEncoded = value; }
    @Override
    public void bindString(String value) { labelHash = value; }
    @Override
    public int getId() { throw new UnsupportedOperationException(); }
    @Override
    public String readKey() { throw new UnsupportedOperationException(); }
    @Override
    public String readLabel() { throw new UnsupportedOperationException(); }
    @Override
    public long readOffset() { throw new UnsupportedOperationException(); }
    @Override
    public long readSize() { throw new UnsupportedOperationException(); }
    @Override
    public String readString() { throw new UnsupportedOperationException(); }
    @Override
    public long readIndex() { throw new UnsupportedOperationException(); }
    @Override
    public int readCount() { throw new UnsupportedOperationException(); }
    @Override
    public long readDuration() { throw new UnsupportedOperationException(); }
    @Override
    public long readTimestamp() { throw new UnsupportedOperationException(); }
    @Override
    public int readLength() { throw new UnsupportedOperationException(); }
    @Override
    public Long readNullableLong() { throw new UnsupportedOperationException(); }
    @Override
    public long readLong() { throw new UnsupportedOperationException(); }
}
