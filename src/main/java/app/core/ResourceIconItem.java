package app.core;

/**
 * An icon that an icon pack holds as a drawable resource: the pack it is in (its package and resources), the drawable's name and
 * id there, and the app component it is drawn for.
 */
public final class ResourceIconItem {
    public static final ResourceIconItemCompanion Companion = new ResourceIconItemCompanion();

    public final PackageInfo owner;
    public final String name;
    public final int resId;
    public final String packageName;
    public final String className;

    public ResourceIconItem(PackageInfo owner, String name, int resId, String packageName, String className) {
        this.owner = owner;
        this.name = name;
        this.resId = resId;
        this.packageName = packageName;
        this.className = className;
    }
}
