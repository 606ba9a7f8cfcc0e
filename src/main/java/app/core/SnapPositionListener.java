package app.core;

/** Hears the position of the item that a snapping list settles on (ThemeScrollListener kind 1). */
public interface SnapPositionListener {
    void onSnapPositionChanged(int position);
}
