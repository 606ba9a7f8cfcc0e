package app.core;

import android.content.SharedPreferences;

/** The actions' preferences, as the DI container builds them (ServiceFactory 1). */
public final class ActionPreferences {
    public final SharedPreferences sharedPreferences;
    public final ActionRepository actionRepository;

    public ActionPreferences(SharedPreferences sharedPreferences, ActionRepository actionRepository) {
        this.sharedPreferences = sharedPreferences;
        this.actionRepository = actionRepository;
    }
}
