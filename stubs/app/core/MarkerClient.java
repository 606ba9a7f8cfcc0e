package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' identity client (see PlayServicesClient): never connected. */
public final class MarkerClient extends PlayServicesClient {
    public MarkerClient(Context context, Looper looper, PreviewAdapter settings, ConnectionCallbacks callbacks, ConnectionCallbacks listener) {
        super(context, looper, settings);
    }
}
