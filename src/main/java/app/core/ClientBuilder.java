package app.core;

import android.content.Context;
import android.os.Looper;

/**
 * Builds the client of one Play services API (the API's client builder): a builder writes one of the
 * two forms; the first hands on to the second, which no builder that reaches it has written.
 */
public abstract class ClientBuilder {

    public ConnectionProvider createConnection(Context context, Looper looper, PreviewAdapter previewAdapter, Object obj, RemoteCallbacks remoteCallbacks, ConnectionFailedListener clientListener) {
        return createConnectionWithCallbacks(context, looper, previewAdapter, obj, (ConnectionCallbacks) remoteCallbacks, (ConnectionCallbacks) clientListener);
    }

    public ConnectionProvider createConnectionWithCallbacks(Context context, Looper looper, PreviewAdapter previewAdapter, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionCallbacks connectionCallbacks2) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }
}
