package app.core;

import android.content.Context;

/** What the "server not reachable" notice needs: the context that its help link opens from. */
public abstract class ReachabilityState {
    public final Context context;

    protected ReachabilityState(Context context) {
        this.context = context;
    }
}
