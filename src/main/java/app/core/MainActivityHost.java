package app.core;

import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * What the container hands the widget host manager for the home activity's widgets, which it passes
 * on to its WidgetBackup: the parts a LauncherWidgetHost is made with (the listening count and the
 * executor of its start and stop calls), the host's listeners, whether it listens and its views by
 * widget id, what runs once a restore is done, and the preferences. No binding shows them yet.
 */
public final class MainActivityHost {
    public final ColorInfo counter;
    public final DrmSessionManager executor;
    public final ListenerRegistry2 listeners;
    public final boolean listening;
    public final SparseArray views;
    public final Runnable onRestore;
    public final SharedPreferences preferences;

    public MainActivityHost(ColorInfo counter, DrmSessionManager executor, ListenerRegistry2 listeners, boolean listening,
                            SparseArray views, Runnable onRestore, SharedPreferences preferences) {
        this.counter = counter;
        this.executor = executor;
        this.listeners = listeners;
        this.listening = listening;
        this.views = views;
        this.onRestore = onRestore;
        this.preferences = preferences;
    }
}
