package app.core;

import android.os.Handler;

/**
 * A dispatcher that runs its delayed tasks (DelayedTask) by posting them on a handler; when a waiting caller is
 * cancelled, its task is taken off the handler again (DialogAction 8).
 */
public final class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
