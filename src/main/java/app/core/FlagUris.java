package app.core;

import android.net.Uri;

/** The content URI of Play services' flag provider for the measurement flags. */
public final class FlagUris {
    private static final Uri MEASUREMENT = Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");

    private FlagUris() {
    }

    public static Uri getContentUri() {
        return MEASUREMENT;
    }

    public static Uri getUri() {
        return MEASUREMENT;
    }
}
