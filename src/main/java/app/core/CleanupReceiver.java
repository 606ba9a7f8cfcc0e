/*
 * Broadcast receiver that, on any broadcast, closes every session in Session.SESSIONS while
 * holding Session.LOCK, then unregisters itself through the context given at construction.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class CleanupReceiver extends BroadcastReceiver {
    public static final AtomicReference lastReceiver = new AtomicReference();
    public final Context appContext;

    public CleanupReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (Session.LOCK) {
            Iterator it = Session.SESSIONS.values().iterator();
            while (it.hasNext()) {
                ((Session) it.next()).close();
            }
        }
        // Unregistering after the close loop means one registration triggers the cleanup at most
        // once.
        this.appContext.unregisterReceiver(this);
    }
}
