package app.core;

/** A settings screen's permission: asks for it, and tells whether usage access is granted (a permission requester). */
public interface PermissionHolder {
    void requestPermission();

    Object getHasUsageStatsAccess();
}
