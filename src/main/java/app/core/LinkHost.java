package app.core;

import android.content.Context;

import java.util.List;

/**
 * A settings screen that links to other screens: its key, the name it is logged under, the context it
 * was built with, and the screens under it. A is the activity that shows the settings (SettingsActivity), which the
 * screens build their rows in.
 */
public abstract class LinkHost<A> {

    public final Object owner;

    public final String key;

    public final String screenName;

    public Context context;

    /** context under the name that some screens read it by (the DI builds them with the application's context). */
    public Context appContext;

    /** The scope that the screen's coroutines (its link clicks) run in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    public LinkHost(Object owner, String key, String screenName) {
        this.owner = owner;
        this.key = key;
        this.screenName = screenName;
        if (owner instanceof Context) {
            this.context = (Context) owner;
            this.appContext = this.context;
        }
    }

    /** The settings section this screen belongs to, for screen tracking; none unless the screen says. */
    public SettingsSection getCategory() {
        return null;
    }

    public SettingsSection toSection() {
        return getCategory();
    }

    public SettingsSection getScreen() {
        return getCategory();
    }

    /** The screens that this one links to; none unless the screen lists them. */
    public List getChildren() {
        return EmptyList.INSTANCE;
    }

    /**
     * Builds this screen's rows under parent; the built screen is a row of the parent, which opens it. The screens
     * name this one step differently (buildPreferences, createPreference, createScreen): each name hands on to the
     * next, so the one a screen overrides is the one that runs; a screen that overrides none has no rows.
     */
    public PreferenceScreen buildScreen(A activity, PreferenceScreenBuilder parent) {
        return buildPreferences(activity, parent);
    }

    public PreferenceScreen buildPreferences(A activity, PreferenceScreenBuilder parent) {
        return createPreference(activity, parent);
    }

    public PreferenceScreen createPreference(A activity, PreferenceScreenBuilder parent) {
        return createScreen(activity, parent);
    }

    public PreferenceScreen createScreen(A activity, PreferenceScreenBuilder parent) {
        PreferenceScreen screen = new PreferenceScreenBuilder(parent, key).build();
        parent.addScreen(screen);
        return screen;
    }

    /** The activity starts again: rows that follow state changed outside the app are brought in line; none by default. */
    public void refreshNotificationDots() {
    }
}
