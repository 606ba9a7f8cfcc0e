package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' client of the Google sign-in options (see PlayServicesClient): never connected. */
public final class OptionsClient extends PlayServicesClient {
    public OptionsClient(Context context, Looper looper, PreviewAdapter settings, GoogleSignInOptions options, ConnectionCallbacks callbacks, ConnectionCallbacks listener) {
        super(context, looper, settings);
    }
}
