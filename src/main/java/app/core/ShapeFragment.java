package app.core;

import android.content.Context;
import android.widget.Toast;

import dralalio.launcher.util.exception.ServerConnectionException;

/**
 * The theme editor's home preview (ThemeEditorFragment.previewState) and the error reports that
 * its callers send: a failed search request (ActionDispatcher3) and a failed shortcut or widget
 * action on the home screen (CoroutineBody), which the user is also told of.
 */
public class ShapeFragment {

    /** A search request for query failed on the server: the error is reported. */
    public static void onError(String query, ServerConnectionException error) {
        ErrorReporter3.report(error, "Search failed: " + query);
    }

    /** A home screen action failed: the error is reported and the user told with a short toast. */
    public static void reportError(Context context, Exception error) {
        ErrorReporter3.report(error);
        Toast.makeText(context, dralalio.launcher.R.string.error_unknown, Toast.LENGTH_SHORT).show();
    }
}
