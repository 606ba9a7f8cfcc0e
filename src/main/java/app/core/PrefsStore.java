package app.core;

/** The preference store that PermissionManager is built with (a DI key). */
public abstract class PrefsStore {
    /** The settings host its flags are set through (LauncherWorker 3). */
    public BatchSettings handle;
}
