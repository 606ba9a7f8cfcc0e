package app.core;

/** One AppUseId row: the internal id under which a package's use sessions are stored. */
public final class AppUseIdEntry {
    public final String packageName;
    public final long internalId;

    public AppUseIdEntry(String packageName, long internalId) {
        this.packageName = packageName;
        this.internalId = internalId;
    }
}
