package app.core;

/**
 * Why the app categorization permission is asked for (the sheet DialogContinuation builds for it):
 * the icon assistant's suggestions (LauncherSuspendLambda asks with this reason under the name
 * PermissionReason).
 */
public enum PermissionLevel {
    ICON_ASSISTANT
}
