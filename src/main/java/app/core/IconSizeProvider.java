package app.core;

/** Gives the icon size in pixels that icons are drawn at. */
public interface IconSizeProvider {
    int getIconSize();

    /** The same size, under the name some callers use. */
    default int getSize() {
        return getIconSize();
    }
}
