package app.core;

/** The size that app icons are drawn at: as a percentage of the default size, and in pixels. */
public interface IconSizeSource {

    int getIconSizePercentage();

    int getSize();
}
