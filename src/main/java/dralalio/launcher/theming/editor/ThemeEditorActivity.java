package dralalio.launcher.theming.editor;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.ActivityBase;
import app.core.CallbackHub;
import app.core.ScreenType;
import app.core.ThemeEditorFragment;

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

    /** Hosts the editor on the screen's extras; the editor's "themeEditor" result finishes the screen (CallbackHub). */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;
        getSupportFragmentManager().setFragmentResultListener("themeEditor", this,
                (key, result) -> new CallbackHub(0, this).finishWithResult(result, key));
        if (savedInstanceState == null) {
            ThemeEditorFragment editor = new ThemeEditorFragment();
            editor.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        }
    }
}
