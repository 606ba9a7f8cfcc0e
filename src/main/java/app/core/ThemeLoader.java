package app.core;

import android.content.Context;

/**
 * Start-up's first step after the container holds the context: initLocaleMappings. The first
 * commit shows only the call, not what the mappings are, so it has nothing to set up yet.
 */
public class ThemeLoader {

    public static void initLocaleMappings(Context context) {
    }

    /**
     * What a suspend lambda over a context loads and hands on (LauncherActionLambda 8). No file shows
     * what that is, so it gives nothing (Unit).
     */
    public static Object load(Context context) {
        return kotlin.Unit.INSTANCE;
    }
}
