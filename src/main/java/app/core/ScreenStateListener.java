package app.core;

/**
 * Follows the account's state: AccessDeniedActivity rewrites its screen on onStateChanged(session, ...),
 * AccountStatusNotifier writes the state-event hook and ignores it. Each implementer writes only the hook
 * it needs; the others do nothing. The account model (LauncherContext) tells its listeners of a new
 * session through onSessionChanged, which is onStateChanged(session, ...) here; the state-event hook is
 * also named onAuthStateChanged.
 */
public interface ScreenStateListener extends AccountChangeListener {
    default void onStateChanged(SettingsChangeEvent event) {
        onAuthStateChanged(event);
    }

    default void onAuthStateChanged(SettingsChangeEvent event) {
    }

    default void onStateChanged(Failure2 authState, boolean isFromError) {
    }

    @Override
    default void onSessionChanged(Failure2 session, boolean isFromError) {
        onStateChanged(session, isFromError);
    }

    /** The purchase holder's hook (PurchaseManager.listeners): its purchases changed. */
    default void onCollectionChanged(java.util.Collection purchases) {
    }
}
