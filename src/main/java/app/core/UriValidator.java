package app.core;

import android.net.Uri;

/** Tells whether a link the user typed (the secret command dialog's URL field) may be opened. */
public interface UriValidator {
    boolean isAllowed(Uri uri);
}
