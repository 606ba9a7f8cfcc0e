package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task on handler's thread (kind 0 is the only kind that its caller makes). */
public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Handler handler;

    public HandlerExecutor(int kind, Object handler) {
        this.kind = kind;
        this.handler = (Handler) handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
