package app.core;

/** The outcome of an image request: the image (if any) and the request it answers. */
public interface ImageResult {
    Object getImage();

    ImageRequest getRequest();

    /** A wallpaper loaded for the theme editor (WallpaperViewModel): its bitmap and colour palette. */
    final class Success {
        public final android.graphics.Bitmap bitmap;
        public final dralalio.launcher.theming.WallpaperColorPalette palette;

        public Success(android.graphics.Bitmap bitmap, dralalio.launcher.theming.WallpaperColorPalette palette) {
            this.bitmap = bitmap;
            this.palette = palette;
        }
    }
}
