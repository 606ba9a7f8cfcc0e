package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' client of an API by its service id (see PlayServicesClient): never connected. */
public final class DelayedClient extends PlayServicesClient {
    public DelayedClient(Context context, Looper looper, int serviceId, PreviewAdapter settings, ConnectionCallbacks callbacks, ConnectionCallbacks listener, int flags) {
        super(context, looper, settings);
    }
}
