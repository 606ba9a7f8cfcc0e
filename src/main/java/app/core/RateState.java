package app.core;

import android.os.Handler;

/** The in-app review manager as the rate prompt uses it: the handler that review results arrive on. */
public class RateState {
    public final Handler handler;

    public RateState(Handler handler) {
        this.handler = handler;
    }
}
