package app.core;

import android.content.SharedPreferences;

/**
 * The app's preference store as the container builds it over the shared preferences (ServiceFactory2):
 * the icon-pack settings write their chosen pack through it (putString), and the onboarding reads its
 * delegated properties. PreferenceStore is the first commit's coroutine-context element, another role.
 */
public final class SharedPreferenceStore {
    /** The delegated properties of the store's preferences; no file names them. */
    public static final PropertyRef[] delegatedProperties = new PropertyRef[0];

    public final SharedPreferences preferences;

    public SharedPreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Where the store's changes are handed in (OnboardingActionHandler 6): each is made on one editor and applied. */
    public final Updates updates = new Updates();

    public final class Updates {
        public void submit(EditWrapper change) {
            SharedPreferences.Editor editor = preferences.edit();
            change.edit.invoke(editor);
            editor.apply();
        }
    }
}
