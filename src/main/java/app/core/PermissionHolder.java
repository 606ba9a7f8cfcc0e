package app.core;

/**
 * A settings screen's permission (PermissionRequester is it): asks for it, and hands out the requester that checks it
 * (getHasUsageStatsAccess, which PermissionContinuation casts to PermissionRequester).
 */
public interface PermissionHolder {
    void requestPermission();

    Object getHasUsageStatsAccess();

    /**
     * The suspend request that WeakContinuation re-enters, with its two flags; no file shows its body (a guess, BRIEF decision 5): the holder asks for the
     * permission and ends with Unit, so the frame is never suspended.
     */
    default Object runSuspend(Object target, boolean first, boolean second, kotlin.coroutines.Continuation continuation) {
        requestPermission();
        return kotlin.Unit.INSTANCE;
    }
}
