package app.core;

import android.net.Uri;

/** The flag provider's content URI, under the name LogSpamFlag reads it by (see FlagUris). */
public final class FlagsProvider {
    private FlagsProvider() {
    }

    public static Uri contentUri() {
        return FlagUris.getContentUri();
    }
}
