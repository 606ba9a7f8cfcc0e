package app.core;

/**
 * The permission checker that the container builds over the stored permission answers (ServiceFactory3 12); the
 * private space's controller takes it from the PermissionChecker key as its Presenter2.
 */
public final class StoredPermissionChecker implements PermissionChecker, Presenter2 {
    public final PermissionStore store;

    public StoredPermissionChecker(PermissionStore store) {
        this.store = store;
    }
}
