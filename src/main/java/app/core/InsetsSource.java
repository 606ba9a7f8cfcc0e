package app.core;

/** Insets on each side of a window area, in pixels at the given density (left and right by layout direction). */
public interface InsetsSource {
    int getLeft(ScreenDensity density, Direction direction);

    int getTop(ScreenDensity density);

    int getRight(ScreenDensity density, Direction direction);

    int getBottom(ScreenDensity density);
}
