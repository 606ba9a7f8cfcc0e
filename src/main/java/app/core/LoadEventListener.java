/*
 * Receives load progress callbacks and routes them by variant: variant 0 treats the target as a
 * LoadOwner and reports to its manager, and every other variant treats it as an AdapterLookup
 * whose owner gets errors. For variant 0, completion and error each post a task describing the
 * load to the manager and then update the owner, while cancellation passes the elapsed time to
 * onComplete. Both variants answer errors with CONTINUE.
 */
package app.core;

import java.io.IOException;
import java.util.ConcurrentModificationException;

public final class LoadEventListener implements LoadEventHandler {
    public final int variant;
    public final Object target;

    public LoadEventListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // app.core.LoadEventHandler
    public final void onLoadCanceled(LoadEventBase loadEventBase, long j, long j2, boolean z) {
        switch (this.variant) {
            // Only variant 0 reacts to cancellation; j is handed on as the elapsed time and the
            // other arguments are dropped.
            case 0:
                ((LoadOwner) this.target).onComplete((LoadEvent) loadEventBase, j);
                return;
            default:
                return;
        }
    }

    @Override // app.core.LoadEventHandler
    public final void onLoadCompleted(LoadEventBase loadEventBase, long j, long j2) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0: {
                LoadEvent event = (LoadEvent) loadEventBase;
                LoadOwner loadOwner = (LoadOwner) obj;
                long j3 = event.startTime;
                SourceInfo sourceInfo = event.sourceInfo;
                // j fills the LoadInfo's time slot; the uri, headers and length come from the
                // event's source info.
                LoadInfo loadInfo = new LoadInfo(event.source, sourceInfo.uri, sourceInfo.responseHeaders, j, sourceInfo.contentLength);
                LoadManager loadManager = loadOwner.manager;
                int i2 = event.trackType;
                // Both time fields of the result get this one converted value.
                long timeUs = EventSourceRegistry.timeToUs(-9223372036854775807L);
                loadManager.update(new LoadTask(loadManager, loadInfo, new LoadResult(i2, -1, null, 0, null, timeUs, timeUs), 0));
                // For example, startOffset 5000 and j 1200 give elapsed 3800; the owner is
                // activated only after the task is posted.
                loadOwner.elapsed = (Long) event.startOffset - j;
                loadOwner.setActive(true);
                return;
            }
            default: {
                AdapterLookup adapterLookup = (AdapterLookup) obj;
                boolean z;
                // The flag is read under the shared lock so that a write made on another thread is
                // seen.
                synchronized (CardLayoutFactory.lock) {
                    z = CardLayoutFactory.flag;
                }
                // A false flag turns completion into an error: the owner receives an IOException
                // whose cause is a ConcurrentModificationException, and proceed is skipped.
                if (!z) {
                    ((LoadOwner) adapterLookup.owner).onError(new IOException(new ConcurrentModificationException()));
                } else {
                    adapterLookup.proceed();
                }
                return;
            }
        }
    }

    @Override // app.core.LoadEventHandler
    public final LoadErrorAction onLoadError(LoadEventBase loadEventBase, long j, long j2, IOException iOException, int i) {
        int i2 = this.variant;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                LoadEvent event = (LoadEvent) loadEventBase;
                LoadOwner loadOwner = (LoadOwner) obj;
                LoadManager loadManager = loadOwner.manager;
                SourceInfo sourceInfo = event.sourceInfo;
                LoadInfo loadInfo = new LoadInfo(event.source, sourceInfo.uri, sourceInfo.responseHeaders, j, sourceInfo.contentLength);
                int i3 = event.trackType;
                long timeUs = EventSourceRegistry.timeToUs(-9223372036854775807L);
                // The final true goes to the error task; the owner learns of the error only after
                // the manager update.
                loadManager.update(new LoadErrorTask(loadManager, loadInfo, new LoadResult(i3, -1, null, 0, null, timeUs, timeUs), iOException, true));
                loadOwner.onError(iOException);
                return CardContext.CONTINUE;
            }
            // Other variants skip the manager and only forward the exception to the lookup's
            // owner.
            default:
                ((LoadOwner) ((AdapterLookup) obj).owner).onError(iOException);
                return CardContext.CONTINUE;
        }
    }

    private final void onTransferStarted(LoadEventBase loadEventBase, long j, long j2, boolean z) {
    }
}
