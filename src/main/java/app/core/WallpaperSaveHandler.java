package app.core;

/**
 * What the "wallpaper can't be saved" dialog (ActionLambda 27) applies through when the user applies the
 * wallpaper without saving it (its primary button, SuspendAction kind 11).
 */
public interface WallpaperSaveHandler {
    void applyWithoutSaving();
}
