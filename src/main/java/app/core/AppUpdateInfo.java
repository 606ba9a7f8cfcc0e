package app.core;

/** One App row as the update check reads it. */
public final class AppUpdateInfo {
    public String packageName;
    public String className;
    public long user;
    public int flags;
    public long versionCode;
    public long lastUpdatedDate;
    public long installDate;
}
