package app.core;

/**
 * The state that a home screen preview's scrollbar (ScrollbarController) follows: the layout
 * holder (FloatCallback) with its scroll position and the track's insets.
 */
public interface ThemeSaveFragment {
}
