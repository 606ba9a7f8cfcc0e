package app.core;

/** Holds a theme item at a position in its list. */
public interface ThemeItemHolder {
    int getPosition();
}
