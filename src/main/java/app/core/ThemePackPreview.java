package app.core;

/** The icon pack that a theme card previews (ThemeBindItem.packPreview): the theme's generated pack as parsed from its id. */
public final class ThemePackPreview {
    public final IconStyleSpec pack;

    public ThemePackPreview(IconStyleSpec pack) {
        this.pack = pack;
    }
}
