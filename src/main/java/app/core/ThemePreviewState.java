package app.core;

/**
 * What a theme card's preview draws (DialogActionHandler, kind 21): its background and surface
 * painters and the source of its icons, set as the card is bound.
 */
public final class ThemePreviewState {
    public Object background;
    public Object surface;
    public PreviewIconSource iconSource;
}
