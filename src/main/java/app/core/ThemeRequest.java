package app.core;

/** What a theme installer is asked to install (WallpaperDialogStep 1: the default theme and the default icon theme). */
public final class ThemeRequest {
    public Object theme;
    public Object iconTheme;
}
