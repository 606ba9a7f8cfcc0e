package app.core;

/**
 * Where a widget's size callback writes the size it computed (ViewActionDispatcher 17 and its
 * default case): the height in pixels, kept within the widget's height limits.
 */
public final class SizeHolder {
    public int size;
}
