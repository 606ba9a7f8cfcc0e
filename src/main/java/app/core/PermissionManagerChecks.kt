package app.core

/** Asks for permission through the requester the manager was built with, as PermissionRequester.checkPermission does. */
suspend fun PermissionManager.checkPermission(permission: String): Boolean =
    (permissionRequester2 as PermissionRequester).checkPermission(permission)

/**
 * The usage breaker's no-notifications card (BillingLambda 14): asks for the notification permission as HeaderClickTasks
 * asks for theirs, then the hub asks the card again, which leaves once the permission is granted.
 */
suspend fun UsageBreakerNotifier.askNotificationPermission() {
    (context as PermissionRequester).checkPermission(android.Manifest.permission.POST_NOTIFICATIONS)
    eventBus.updateSubscription(MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS, this)
}
