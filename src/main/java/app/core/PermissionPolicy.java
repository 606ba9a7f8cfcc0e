package app.core;

/** The permission policy that PermissionManager is built with (a DI key). */
public interface PermissionPolicy {
}
