package app.core;

import android.os.Handler;
import android.os.Looper;

/** The in-app review manager as the rate prompt uses it: the handler that review results arrive on. */
public class RateState {
    public final Handler handler;
    /** The context that the review manager was made for (null when made from a handler). */
    public final ContextHolder source;

    public RateState(Handler handler) {
        this.handler = handler;
        this.source = null;
    }

    /** The review manager of a context (TaskDispatcher4 10): its results arrive on the main thread. */
    public RateState(ContextHolder source) {
        this.handler = new Handler(Looper.getMainLooper());
        this.source = source;
    }
}
