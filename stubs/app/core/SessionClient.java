package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' session client (see PlayServicesClient): never connected. */
public final class SessionClient extends PlayServicesClient {
    public SessionClient(Context context, Looper looper, PreviewAdapter settings, ConnectionRequest request, ConnectionCallbacks callbacks, ConnectionCallbacks listener) {
        super(context, looper, settings);
    }
}
