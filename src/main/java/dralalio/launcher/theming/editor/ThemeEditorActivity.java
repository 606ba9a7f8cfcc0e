package dralalio.launcher.theming.editor;

import android.view.ViewGroup;

import app.core.ActivityBase;
import app.core.ScreenType;

/**
 * The theme editor's screen: opened on a wallpaper source (the "arg_wallpaper_source" extra, which
 * the editor fragment reads), it ends with RESULT_OK once the editor has applied the wallpaper.
 */
public final class ThemeEditorActivity extends ActivityBase {
    /** Read by the editor's result callback when it finishes this screen. */
    public static int savedFlags;
    /** Set by the editor once the wallpaper is applied. */
    public boolean wallpaperApplied;

    /** The editor's views are its content view's. */
    @Override
    public ViewGroup getContentContainer() {
        return findViewById(android.R.id.content);
    }

    /** The editor is one of the themes screens. */
    @Override
    public ScreenType getDefaultScreen() {
        return ScreenType.THEMES;
    }
}
