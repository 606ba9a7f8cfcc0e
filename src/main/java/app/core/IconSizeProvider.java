package app.core;

/** Gives the icon size in pixels that icons are drawn at. */
public interface IconSizeProvider {
    int getIconSize();

    /** The largest size an icon is drawn at (a badged icon's size); a provider of one size gives that size. */
    default int getMaxIconSize() {
        return getIconSize();
    }

    /** The same size, under the name some callers use. */
    default int getSize() {
        return getIconSize();
    }
}
