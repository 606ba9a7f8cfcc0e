package app.core;

/**
 * The lock-screen action's settings as the container hands them out (LockScreenActionController is bound
 * under this type; the features screen casts it back).
 */
public interface PermissionChecker {
}
