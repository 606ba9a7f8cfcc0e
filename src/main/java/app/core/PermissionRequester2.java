package app.core;

/** Requests runtime permissions; handed out by the container (PermissionRequester is bound under it). */
public interface PermissionRequester2 {
    /**
     * A request that names no permission (PermissionContinuation 4): no file shows which, so nothing is asked
     * (a guess).
     */
    static void request(PermissionRequester2 requester) {
    }
}
