package app.core;

import androidx.lifecycle.ViewModel;

/**
 * The themes screen's own view model (LauncherTaskContinuation 17 reads the theme configuration whose components it
 * deletes). ActivityBase.getViewModel keeps its role, the screen host (decision 2). No file sets the configuration:
 * it starts as none (a guess).
 */
public final class ThemesViewModel extends ViewModel {
    public ThemeConfig themeConfig;
}
