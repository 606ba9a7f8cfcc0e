/*
 * Result listener whose kind, set at construction, picks one of two FirebaseMessaging actions.
 * Kind 0 finishes a pending request, and any other kind removes a key from Defaults and then calls
 * back into the messaging instance.
 */
package app.core;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements ResultListener3 {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingCallback(FirebaseMessaging messaging, int i) {
        this.kind = i;
        this.messaging = messaging;
    }

    @Override
    public final void onResult(Object obj) {
        switch (kind) {
            case 0:
                PendingRequest pendingRequest = (PendingRequest) obj;
                FirebaseMessaging firebaseMessaging = messaging;
                // The request is finished only when the messaging check passes, a token exists and
                // the request was not cancelled. cancelled is read under the request's monitor, so
                // it sees values written under that monitor.
                if (firebaseMessaging.VdyAwqWYRK8ooxm1jFz22gYyt.CIazxevQdLm9sWw0pF0IQV()
                        && pendingRequest.tokenHolder.getToken() != null) {
                    boolean cancelled;
                    synchronized (pendingRequest) {
                        cancelled = pendingRequest.cancelled;
                    }
                    if (!cancelled) {
                        pendingRequest.finish(0L);
                    }
                }
                return;
            default:
                RemoveEvent removeEvent = (RemoveEvent) obj;
                if (removeEvent != null) {
                    Defaults.remove(removeEvent.key);
                    messaging.VdyAwqWYRK8ooxm1jFz22gYyt();
                }
                return;
        }
    }
}
