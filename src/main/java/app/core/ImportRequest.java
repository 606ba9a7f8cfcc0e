package app.core;

import android.net.Uri;

/** An image that the user picked to become the wallpaper. */
public final class ImportRequest {

    public final Uri uri;

    public ImportRequest(Uri uri) {
        this.uri = uri;
    }
}
