package app.core;

/** The preview of an icon being picked: the icon settings it is drawn with and the holder of its source. */
public final class IconPreviewModel {
    public final Object iconConfig;
    public final Object sourceHolder;

    public IconPreviewModel(Object iconConfig, Object sourceHolder) {
        this.iconConfig = iconConfig;
        this.sourceHolder = sourceHolder;
    }
}
