package app.core;

import android.os.Handler;

/** Holds the handler that messages for its owner's thread are sent to. */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
