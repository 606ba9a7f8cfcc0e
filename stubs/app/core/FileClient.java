package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Play services' file client (see PlayServicesClient): never connected. */
public final class FileClient extends PlayServicesClient {
    public FileClient(Context context, Looper looper, PreviewAdapter settings, ConnectionCallbacks callbacks, ConnectionCallbacks listener) {
        super(context, looper, settings);
    }
}
