package app.core;

import android.content.Context;

/** Something that holds a context its tasks run with (LauncherWorker 1, TaskDispatcher 28). */
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
