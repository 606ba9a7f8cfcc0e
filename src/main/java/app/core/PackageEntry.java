package app.core;

/**
 * An installed icon pack as the package query finds it (SuspendBlock 10): its version code, package
 * name and label, and whether it is a real pack (false only for the exported Icon Pack Studio pack).
 */
public final class PackageEntry {
    public final long versionCode;
    public final String packageName;
    public final String label;
    public final boolean isPack;

    public PackageEntry(long versionCode, String packageName, String label, boolean isPack) {
        this.versionCode = versionCode;
        this.packageName = packageName;
        this.label = label;
        this.isPack = isPack;
    }
}
