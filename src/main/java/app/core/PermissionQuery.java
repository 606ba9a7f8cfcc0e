package app.core;

/** A permission request that waits for its answer; it is registered with the permissions' navigator and released from it. */
public interface PermissionQuery {
}
