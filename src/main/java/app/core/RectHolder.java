package app.core;

import android.graphics.Bitmap;

/**
 * An icon's bitmaps as its canvas steps draw them: the whole icon (bounds, drawn into a rect,
 * DialogContinuation) and its tintable layer (drawn with a colour, DialogActionHandler 3).
 */
public final class RectHolder {
    public final Bitmap bounds;
    public final Bitmap layer;

    public RectHolder(Bitmap bounds, Bitmap layer) {
        this.bounds = bounds;
        this.layer = layer;
    }
}
