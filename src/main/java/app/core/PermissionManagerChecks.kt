package app.core

/** Asks for permission through the requester the manager was built with, as PermissionRequester.checkPermission does. */
suspend fun PermissionManager.checkPermission(permission: String): Boolean =
    (permissionRequester2 as PermissionRequester).checkPermission(permission)
