package app.core;

import android.content.Context;

/**
 * What a snapshot provider hands out (CueList's snapshot; EventDispatcher and TaskRunner return it as their
 * snapshot): the cue store it was built over and the application context.
 */
public final class CueSnapshot {
    public final CueStore store;
    public final Context context;

    public CueSnapshot(CueStore store, Context context) {
        this.store = store;
        this.context = context;
    }
}
