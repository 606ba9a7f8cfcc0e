package app.core;

/** What the theme editor's wallpaper chip shows (PreviewTaskLambda 4): nothing, the drag-and-zoom hint, or that the wallpaper is unavailable. */
public enum ChipVisibility {
    HIDDEN,
    DRAG_ZOOM_HINT,
    WALLPAPER_UNAVAILABLE
}
