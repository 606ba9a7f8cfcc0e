package app.core;

import android.content.Context;

/** Tells the user on host's screen that the app's server could not be reached. */
public final class ConnectionErrorHandler {

    public final Context host;

    public ConnectionErrorHandler(Context host) {
        this.host = host;
    }
}
