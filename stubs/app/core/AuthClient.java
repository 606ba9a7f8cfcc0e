package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' auth client (see PlayServicesClient): never connected. */
public final class AuthClient extends PlayServicesClient {
    public AuthClient(Context context, Looper looper, PreviewAdapter settings, AuthRequest request, ConnectionCallbacks callbacks, ConnectionCallbacks listener) {
        super(context, looper, settings);
    }
}
