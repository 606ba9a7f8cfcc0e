package app.core;

/**
 * The one state of the theme machine's definition (ServiceFactory 16); one shared instance. (ComponentKey, which the
 * first commit names here, is the app's (component, user) key: another role.)
 */
public final class ThemeStateKey {
    public static final ThemeStateKey INSTANCE = new ThemeStateKey();

    private ThemeStateKey() {
    }
}
