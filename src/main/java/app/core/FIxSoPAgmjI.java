package app.core;

import android.os.Handler;

/** The handler of the thread that a listener set tells its listeners on. */
public final class FIxSoPAgmjI {
    public final Handler handler;

    public FIxSoPAgmjI(Handler handler) {
        this.handler = handler;
    }
}
