package app.core;

import android.content.Context;

/** The holder of the "server not reachable" notice; its help link opens from its context. */
public final class ReachabilityViewHolder extends ReachabilityState {
    public ReachabilityViewHolder(Context context) {
        super(context);
    }
}
