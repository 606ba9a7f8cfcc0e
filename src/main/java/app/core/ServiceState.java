package app.core;

import android.content.Context;

/** A context whose names LauncherWorker 6 asks for (ContextHelper.getNames). */
public final class ServiceState {
    public final Context context;

    public ServiceState(Context context) {
        this.context = context;
    }
}
