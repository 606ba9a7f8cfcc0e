package app.core;

import android.content.SharedPreferences;

/**
 * Whether the user still has to accept the terms: no accepted terms version is stored yet.
 */
public final class TermsPreferences {
    public static final String ACCEPTED_VERSION_KEY = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";

    private TermsPreferences() {
    }

    public static boolean needsAcceptance(SharedPreferences preferences) {
        return !preferences.contains(ACCEPTED_VERSION_KEY);
    }
}
