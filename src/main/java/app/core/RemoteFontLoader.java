package app.core;

import dralalio.launcher.text.FontLoader;
import dralalio.launcher.text.FontSettings;

/**
 * Loads the preview of the chosen downloaded font for the font chooser's row of it: the font service's
 * label typeface, which is that font once its file is loaded (the system font until then).
 */
public final class RemoteFontLoader {
    private final FontSettings settings;

    public RemoteFontLoader(FontSettings settings) {
        this.settings = settings;
    }

    /** The preview; mask is the Kotlin default-argument mask of its caller and changes nothing. */
    public static FontPreview loadPreview(RemoteFontLoader loader, int mask) {
        return new FontPreview(((FontLoader) loader.settings).labelTypeface);
    }
}
