package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** What the destinations of a screen share, handed to each BaseDestination when it is made. */
public class ScreenHost {
    public Context context;
    public SharedPreferences preferences;
    public LazyValue<Object> lazyConfig;
    public LazyValue<Object> lazyHostState;
    public Dispatcher dispatcher;
    public CallbackHolder host;
    public VisibilityTarget visibilityObserver;
    public AnimationSource viewCallback;
    public CoroutineScope scope;
    /** The item filter whose lists the destinations show (BaseDestination reads it). */
    public ItemFilter registry;

    /** Runs action on the thread of host, a screen's UI handler (HomeLaunchCoroutine's posts). */
    public static void runOn(android.os.Handler host, Runnable action) {
        host.post(action);
    }

    /** The settings host's theme and window insets, that the screens it opens are made with (CreditsScreen); null until set. */
    public Object theme;
    public Object insets;
}
