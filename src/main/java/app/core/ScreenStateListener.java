package app.core;

/**
 * Follows the account's state: AccessDeniedActivity rewrites its screen on onStateChanged(session, ...),
 * AccountStatusNotifier writes the state-event hook and ignores it. Each implementer writes only the hook
 * it needs; the others do nothing.
 */
public interface ScreenStateListener {
    default void onStateChanged(SettingsChangeEvent event) {
    }

    default void onStateChanged(Failure2 authState, boolean isFromError) {
    }
}
