package app.core;

import android.os.Bundle;
import android.util.Log;

/**
 * An analytics event handed to the measurement service's worker (EventDispatcher.logEvent, kind
 * 10): the service is not rebuilt here, so the event is written to the log and sent nowhere.
 */
public final class EventRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final String source;
    public final String type;
    public final Bundle eventData;
    public final int kind;

    public EventRunnable(EventDispatcher dispatcher, String source, String type, Bundle eventData, int kind) {
        this.dispatcher = dispatcher;
        this.source = source;
        this.type = type;
        this.eventData = eventData;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("Measurement", "event " + this.type + " from " + this.source + ": " + this.eventData);
    }
}
