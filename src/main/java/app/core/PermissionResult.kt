package app.core

/**
 * The outcome of a permission request. PermissionRequester answers GRANTED, DENIED_ONCE or
 * DENIED_PERMANENTLY_OR_NO_ACTIVITY; a request started through AppScope.handleActionWithPermissions
 * (LockScreenActionController) answers GRANTED, DENIED or DISMISSED.
 */
enum class PermissionResult {
    GRANTED,
    DENIED_ONCE,
    DENIED_PERMANENTLY_OR_NO_ACTIVITY,
    DENIED,
    DISMISSED,
}
