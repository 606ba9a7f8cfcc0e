package dralalio.launcher.text;

import android.content.SharedPreferences;

/**
 * The font settings screen's presenter as its Java callers see it: the preferences that the
 * chosen fonts and the font scale are kept in. text.AppSettings is this presenter (it extends this
 * class); callers that read more of it name AppSettings.
 */
public abstract class CustomFontPresenter {
    public final SharedPreferences preferences;

    protected CustomFontPresenter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The apps whose package names the font preview types after the launcher's name (TypingAnimationCoroutine). No
     * file shows where the presenter takes them from (a guess, BRIEF decision 5): none, so the preview types the
     * launcher's name alone.
     */
    public java.util.List<app.core.AppEntry> loadAppEntries() {
        return java.util.Collections.emptyList();
    }
}
