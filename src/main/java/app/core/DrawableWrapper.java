package app.core;

import android.graphics.Canvas;

/** A loaded image: its size in pixels and bytes, whether it may be shared, and how to draw it. */
public interface DrawableWrapper {
    int getWidth();

    int getHeight();

    void draw(Canvas canvas);

    long getSizeBytes();

    boolean isShareable();
}
