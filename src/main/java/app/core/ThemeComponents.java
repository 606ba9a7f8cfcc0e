package app.core;

import java.util.ArrayList;

/** The components of a theme (LauncherTaskContinuation 17 launches a job for each); no file shows them: none. */
public final class ThemeComponents {
    private ThemeComponents() {
    }

    public static ArrayList collect(Object themeConfig) {
        return new ArrayList();
    }
}
