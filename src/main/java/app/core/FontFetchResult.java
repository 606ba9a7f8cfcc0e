package app.core;

import android.net.Uri;

/** A font that a font request fetched: its status (0 when it can be used) and where the font file is. */
public final class FontFetchResult {
    public final int statusCode;
    public final Uri uri;

    public FontFetchResult(Uri uri, int statusCode) {
        this.uri = uri;
        this.statusCode = statusCode;
    }
}
