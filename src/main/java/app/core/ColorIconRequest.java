package app.core;

/** An icon that is one solid colour, drawn at the icon size of iconConfig. */
public final class ColorIconRequest {
    public final Object iconConfig;

    public ColorIconRequest(Object iconConfig) {
        this.iconConfig = iconConfig;
    }
}
