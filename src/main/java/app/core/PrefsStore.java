package app.core;

/** The preference store that PermissionManager is built with (a DI key). */
public interface PrefsStore {
}
