package app.core;

/** The permission checker that the container builds over the stored permission answers (ServiceFactory3 12). */
public final class StoredPermissionChecker implements PermissionChecker {
    public final PermissionStore store;

    public StoredPermissionChecker(PermissionStore store) {
        this.store = store;
    }
}
