package core;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/**
 * Corner size of a fixed number of pixels, whatever the bounds.
 */
public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return this.size;
    }
}
