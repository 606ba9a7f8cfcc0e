package app.core;

/**
 * A row of the CustomIcon table: the icon a user chose for one launcher item (key: the item's id
 * and type), given by its resource name in an icon pack or app (icon_package_name,
 * icon_class_name), with the icon pack it came from (source_ippn) and the one it was chosen under
 * (launcher_ippn), its flags (the lookups skip rows with bit 0 set) and when it was chosen.
 */
public final class CustomIconRecord {
    /** The row id, which the App and shortcut rows keep as their custom_icon_id. */
    public final long iconId;
    public final ComponentFolder key;
    public final String resourceName;
    public final String packageName;
    public final String className;
    public final String sourceIppn;
    public final String launcherIppn;
    public final int flags;
    public final long timestamp;
    /**
     * The drawable as IconLoader.createIconRequest draws it: its resource id in icon_package_name, the density to
     * draw it at (0: the device's) and the serial of the user it was chosen for. The table keeps the resource by
     * name only, so they stay 0 until whoever resolves the name sets them.
     */
    public int iconResId;
    public int iconDensity;
    public long userSerial;

    public CustomIconRecord(long iconId, ComponentFolder key, String resourceName, String packageName,
                            String className, String sourceIppn, String launcherIppn, int flags, long timestamp) {
        this.iconId = iconId;
        this.key = key;
        this.resourceName = resourceName;
        this.packageName = packageName;
        this.className = className;
        this.sourceIppn = sourceIppn;
        this.launcherIppn = launcherIppn;
        this.flags = flags;
        this.timestamp = timestamp;
    }
}
