package app.core;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.ServerConnectionException;

/** The messages that tell the user of an error. */
public final class ErrorDialogs {

    private ErrorDialogs() {
    }

    /** Tells the user that the server cannot be reached. */
    public static void show(Context host, ServerConnectionException error) {
        Toast.makeText(host, R.string.error_no_server_connection, Toast.LENGTH_LONG).show();
    }
}
