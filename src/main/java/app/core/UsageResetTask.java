package app.core;

import android.content.Context;

/**
 * The debug menu's usage id toggle task (DebugMenuAction 1): the dialog's context and the hash of the usage id it was
 * opened with. No file shows what it runs; it holds what it was made with.
 */
public final class UsageResetTask {
    public final Context context;
    public final int usageIdHash;

    public UsageResetTask(Context context, int usageIdHash) {
        this.context = context;
        this.usageIdHash = usageIdHash;
    }
}
