package app.core;

import android.content.SharedPreferences;

/** The prompt that asks where the user heard of the app; its acknowledgement is kept in prefs. */
public final class SurveyPrompt {
    public final SharedPreferences prefs;

    public SurveyPrompt(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
