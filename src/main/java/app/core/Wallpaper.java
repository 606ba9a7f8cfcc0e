package app.core;

/** A wallpaper as a theme names it (a preview shows one; see ApplicablePreviewWallpaper). */
public interface Wallpaper {
}
