package app.core;

import android.content.Context;

/** The icon of a Sesame "suggestion" shortcut (LauncherTaskContinuation 7); no file shows it: the app's own icon. */
public final class SuggestionIconCompanion {
    private SuggestionIconCompanion() {
    }

    public static Object create(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }
}
