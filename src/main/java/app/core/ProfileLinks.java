package app.core;

import android.net.Uri;

/** The web addresses of profile pages (ActionDispatcher8 0). No file names the host: an invented .example one. */
public final class ProfileLinks {
    private ProfileLinks() {
    }

    public static String buildUrl(String key) {
        return "https://profiles.example/" + Uri.encode(key);
    }
}
