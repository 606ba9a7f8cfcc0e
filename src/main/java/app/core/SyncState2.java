/*
 * Holds mutable sync state for a context; only context is final, and the constructor also sets
 * repository to an AppHolder on that context.
 */
package app.core;

import android.content.Context;
import android.os.Handler;

public final class SyncState2 {
    public final Context context;
    public Handler handler;
    public boolean isActive;
    public ComponentRef listener;
    public long lastUpdateTime;
    public AccountRepository repository;
    public int retryCount;

    public SyncState2(Context context) {
        this.context = context;
        this.repository = new AppHolder(context);
    }
}
