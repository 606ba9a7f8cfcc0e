package app.core;

import android.content.SharedPreferences;

/**
 * The dispatcher that destinations and their helpers share (BaseDestination, ContextHolder3); the DI container builds
 * it (DefinitionFactory 19) with the app's preferences and the screen actions it hands on to (null when made bare).
 */
public class Dispatcher {
    public final SharedPreferences preferences;
    public final ActionDispatcher7 actions;

    public Dispatcher() {
        this(null, null);
    }

    public Dispatcher(SharedPreferences preferences, ActionDispatcher7 actions) {
        this.preferences = preferences;
        this.actions = actions;
    }
}
