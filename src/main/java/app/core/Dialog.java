package app.core;

import dralalio.launcher.theming.ThemeHost;

/**
 * A dialog that shows icon thumbnails in the app's theme (ThumbnailLoadCoroutine.loadThumbnails): the theme it
 * draws them in.
 */
public class Dialog {
    public final ThemeHost mOwnerThemeTarget;

    public Dialog(ThemeHost themeTarget) {
        this.mOwnerThemeTarget = themeTarget;
    }
}
