package app.core;

/**
 * A request for one tile, whose marker says which position it stands for (TaskDispatcher3). As a
 * theme's content (ThemeMapper): its wallpaper's name, font, icon style, text colour strategy, colour
 * override, at-a-glance style and top padding.
 */
public class TileRequest {
    public Marker marker;
    public String name;
    public FontSpec font;
    public ThemeStyle style;
    public FlagSetting flag;
    public ColorSetting accent;
    public AtAGlanceStyleRef shape;
    public float scale;

    public TileRequest(Marker marker) {
        this.marker = marker;
    }
}
