package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * Stand-in for one more of Play services' API clients (ServiceClientFactory's type 7; see PlayServicesClient): never
 * connected.
 */
public final class ResponseEvent extends PlayServicesClient {
    public ResponseEvent(Context context, Looper looper, PreviewAdapter settings, ConnectionCallbacks callbacks, ConnectionCallbacks listener) {
        super(context, looper, settings);
    }
}
