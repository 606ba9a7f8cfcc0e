package app.core;

import android.content.Context;

/** A request for the shared snapshot (TaskRunner 5), made with the context the shared source is built from. */
public final class UpdateController {
    public final Context context;

    public UpdateController(Context context) {
        this.context = context;
    }
}
