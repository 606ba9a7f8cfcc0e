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
     * name only: IdQuery resolves the id from it; the others stay 0.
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

    /** The row as the custom icon upload reads it: its id (CustomIconUpdate marks it sent). */
    public long getId() {
        return iconId;
    }

    /** The item that the icon was chosen for (metadata.categoryId: its key in the launcher's apps). */
    public Metadata getMetadata() {
        return new Metadata(key);
    }

    /** The icon's name: its resource name in icon_package_name. */
    public String getName() {
        return resourceName;
    }

    /** The icon's description: the class that icon_package_name names it under, when it has one. */
    public String getDescription() {
        return className;
    }

    /** The icon's category: the icon pack it came from. */
    public String getCategory() {
        return sourceIppn;
    }

    public long getCreatedAt() {
        return timestamp;
    }

    /** The icon's place among the suggestions; the table keeps none since suggestion_index was dropped, so 0. */
    public int getOrder() {
        return 0;
    }

    /** What the upload reads of the item that an icon was chosen for. */
    public static final class Metadata {
        public final ComponentFolder categoryId;

        public Metadata(ComponentFolder categoryId) {
            this.categoryId = categoryId;
        }
    }
}
