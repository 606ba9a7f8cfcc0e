package dralalio.launcher.text;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one font service as its callers see it. The container hands it out under
 * app.core.FontSettings, and callers cast it to the name whose fields and methods they use; those
 * names stand in one chain of classes, FontSettings, FontPreferences, LauncherFontSettings,
 * DefaultFontSettings, FontLoader and LabelFormatter, the concrete service. This top holds the
 * context and the preferences file in which the font choice is kept.
 */
public abstract class FontSettings implements app.core.FontSettings {
    public final Context context;
    public final SharedPreferences preferences;
    /** Loads the chosen downloaded font's preview (the font chooser's row of it). */
    public final app.core.RemoteFontLoader remoteFontLoader = new app.core.RemoteFontLoader(this);

    protected FontSettings(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** The chosen font type (FontLoader.currentFontType) under the name that the font dialog reads. */
    public abstract int getFontType();

    /** The scale of the main font (FontLoader.readScale) under the name that the font dialog reads. */
    public abstract float getFontScale();
}
