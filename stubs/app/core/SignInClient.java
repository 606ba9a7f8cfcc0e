package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' sign-in client, with its sign-in options bundle (see PlayServicesClient): never connected. */
public final class SignInClient extends PlayServicesClient {
    public SignInClient(Context context, Looper looper, PreviewAdapter settings, Bundle options, RemoteCallbacks callbacks, ConnectionFailedListener listener) {
        super(context, looper, settings);
    }
}
