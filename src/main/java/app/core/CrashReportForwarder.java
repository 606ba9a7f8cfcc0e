/*
 * Forwards events to the owner's current sink and, once an analytics connector arrives, swaps that
 * sink for a new recorder. While the owner's listener is a RecordingSink, each accepted event is
 * also appended to the owner's delegate list, so onEvent can replay that list into the new
 * recorder. accept and the swap in onEvent both lock the owner, so no event can slip in between
 * the replay and the swap. saveState goes to whatever the owner's request holds at the time.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class CrashReportForwarder implements EventSink<LazyValue2>, LifecycleCallbacks, EventListener {
    public final LocationRequester owner;

    public CrashReportForwarder(LocationRequester owner) {
        this.owner = owner;
    }

    @Override
    public void accept(EventRecord event) {
        LocationRequester o = this.owner;
        synchronized (o) {
            // The delegate list grows only while the listener is a RecordingSink, so this is the
            // backlog that onEvent later replays.
            if ((EventSink) o.listener instanceof RecordingSink) {
                ((ArrayList) o.delegate).add(event);
            }
            ((EventSink) o.listener).accept(event);
        }
    }

    @Override
    public void saveState(Bundle dst) {
        ((LifecycleCallbacks) this.owner.request).saveState(dst);
    }

    /** Subscribes to the analytics listener and moves buffered events to the new recorder. */
    @Override
    public void onEvent(LazyValue2 amp) {
        LocationRequester o = this.owner;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) amp.get();
        AdapterLookup breadcrumbAnalyticsEventReceiver = new AdapterLookup(12, analyticsConnector);
        int i = 0;
        TaskHost listenerHolder = new TaskHost(5, false);
        EventLogger firebaseAnalyticsListener = (EventLogger) analyticsConnector;
        // The "clx" listener is tried first, then "crash"; if neither exists, nothing is swapped
        // and events keep flowing to the old sink.
        CategoryLabels analyticsListener = firebaseAnalyticsListener.getListener("clx", listenerHolder);
        if (analyticsListener == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            analyticsListener = firebaseAnalyticsListener.getListener("crash", listenerHolder);
        }
        if (analyticsListener != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            ClassTypeToken recorder = new ClassTypeToken(7, false);
            CardContext breadcrumbHandlerAnalyticsConnector = new CardContext(breadcrumbAnalyticsEventReceiver);
            synchronized (o) {
                ArrayList list = (ArrayList) o.delegate;
                int size = list.size();
                // Buffered events are replayed in arrival order into the new recorder before it is
                // installed, so none recorded before the switch are lost.
                while (i < size) {
                    Object obj = list.get(i);
                    i++;
                    recorder.add((EventRecord) obj);
                }
                listenerHolder.recorder = recorder;
                listenerHolder.context = breadcrumbHandlerAnalyticsConnector;
                // Both swaps happen under the same lock as the replay, so any later accept or
                // saveState call reaches the new objects.
                o.listener = recorder;
                o.request = breadcrumbHandlerAnalyticsConnector;
            }
        }
    }
}
