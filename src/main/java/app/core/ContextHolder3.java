/*
 * Bundles a Context, a Dispatcher and an AppScope into one immutable value that is passed as a
 * unit; it has no behavior.
 */
package app.core;

import android.content.Context;

public final class ContextHolder3 {
    public final Context context;
    public final Dispatcher dispatcher;
    public final AppScope helper;

    public ContextHolder3(Context context, Dispatcher dispatcher, AppScope helper) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.helper = helper;
    }
}
