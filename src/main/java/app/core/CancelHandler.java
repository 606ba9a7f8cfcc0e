/*
 * Applies one of several release actions to a target object, chosen by an integer kind fixed at
 * construction, so one ActionHandler type can wrap many cleanup jobs. Most kinds cancel or detach
 * the target and return Unit.INSTANCE, while kind 2 builds a PendingRequest numbered from a
 * counter shared through ClientStateLock.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.ViewPropertyAnimator;

import com.google.common.util.concurrent.ListenableFuture;

public final class CancelHandler implements ActionHandler {
    public final int kind;
    public final Object target;

    public CancelHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.core.ActionHandler
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ViewPropertyAnimator viewPropertyAnimator = (ViewPropertyAnimator) this.target;
                // Clearing the listener first keeps the cancel from triggering the listener's
                // cancel and end callbacks during teardown.
                viewPropertyAnimator.setListener(null);
                viewPropertyAnimator.cancel();
                return Unit.INSTANCE;
            case 1:
                ((CancelableTask) this.target).cancel();
                return Unit.INSTANCE;
            case 2:
                RequestId requestId = (RequestId) obj;
                long sequence;
                // Hands out the next sequence number under the shared lock
                synchronized (ClientStateLock.lock) {
                    // Post-increment hands out the old value, so a counter at 5 gives this request
                    // 5 and leaves 6, and the lock stops two callers getting one number.
                    sequence = ClientStateLock.counter++;
                }
                ActionHandler handler = (ActionHandler) this.target;
                return new PendingRequest(sequence, requestId, handler);
            case 3:
                ((ListenableFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            case 4:
                ((CancellationSignal) this.target).cancel();
                return Unit.INSTANCE;
            case 5:
                ((LoadListener) ((ProxyHolder) ((TaskWrapper) this.target).task).target).trySetValue(null);
                return Unit.INSTANCE;
            case 6:
                ((ObjectAnimator) this.target).cancel();
                return Unit.INSTANCE;
            default:
                EventLayoutCallback eventLayoutHandler = (EventLayoutCallback) this.target;
                eventLayoutHandler.state = 3;
                if (((ServiceConnection) eventLayoutHandler.connection) != null) {
                    Log.isLoggable("InstallReferrerClient", 2);
                    ((Context) eventLayoutHandler.context).unbindService((ServiceConnection) eventLayoutHandler.connection);
                    // Nulling the connection after unbinding makes a repeat call skip
                    // unbindService, which throws for a connection that is no longer registered.
                    eventLayoutHandler.connection = null;
                }
                eventLayoutHandler.callback = null;
                return Unit.INSTANCE;
        }
    }
}
