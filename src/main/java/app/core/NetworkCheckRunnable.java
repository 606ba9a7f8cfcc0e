/*
 * Packs one of two deferred jobs into a Runnable, with the job chosen by the constructor that
 * built it. Kind 0 swaps a page provider's item list and reports the changed position, but only if
 * the list is still the one captured when the job was made. Kind 1 runs a sync dispatch through
 * the context's guard, reschedules it on a synchronization failure, and runs the given completion
 * runnable afterwards.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.List;

public final class NetworkCheckRunnable implements Runnable {
    public final int kind;
    /**
     * Holds the page provider for kind 0 or the sync context for kind 1, and run casts it back
     * according to kind.
     */
    public final Object owner;
    public final Object first;
    public final int index;
    public final Object second;

    public NetworkCheckRunnable(SyncContext syncContext, Dispatch dispatch, int attempt, Runnable runnable) {
        kind = 1;
        owner = syncContext;
        first = dispatch;
        index = attempt;
        second = runnable;
    }

    public NetworkCheckRunnable(PageProvider pageProvider, ArrayList oldItems, List newItems, int position) {
        kind = 0;
        owner = pageProvider;
        first = oldItems;
        second = newItems;
        index = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        int index = this.index;
        Object first = this.first;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    PageProvider pageProvider = (PageProvider) owner;
                    ArrayList oldItems = (ArrayList) first;
                    List newItems = (List) second;
                    // Only replace the items if they were not changed in the meantime.
                    if (ValueChecks.areEqual(pageProvider.items, oldItems)) {
                        pageProvider.items = newItems;
                        // Reports one changed item at index, the position given to the
                        // constructor.
                        pageProvider.observer.onRangeChanged(index, 1);
                    }
                    return;
                }
            default:
                {
                    SyncContext syncContext = (SyncContext) owner;
                    Dispatch dispatch = (Dispatch) first;
                    Runnable runnable = (Runnable) second;
                    SyncExecutor guard = (SyncExecutor) syncContext.guard;
                    try {
                        SyncExecutor store = (SyncExecutor) syncContext.store;
                        // The store task goes through the guard before the network is read, so a
                        // SynchronizationException from either guarded call reaches the retry
                        // below.
                        guard.runGuarded(new ExecutorTask(store, 1));
                        ((ConnectivityManager) ((Context) syncContext.context).getSystemService("connectivity"))
                                .getActiveNetworkInfo();
                        // The network state is read but never treated as connected.
                        if (0 != 0 && ((NetworkInfo) null).isConnected()) {
                            syncContext.deliver(dispatch, index);
                            return;
                        }
                        // On a SynchronizationException the dispatch is rescheduled with index + 1
                        // and false, so attempt 2 is retried as attempt 3.
                        guard.runGuarded(new DispatchTask(syncContext, dispatch, index));
                    } catch (SynchronizationException synchronizationException) {
                        ((RetryScheduler) syncContext.scheduler).schedule(dispatch, index + 1, false);
                    } finally {
                        // Because it sits in finally, the completion runs after success, after a
                        // retry and when some other exception escapes.
                        runnable.run();
                    }
                    return;
                }
        }
    }
}
