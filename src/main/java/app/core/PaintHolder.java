package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

/**
 * The drawing paint over a text paint (FancyTextPaint's delegate, as Compose's AndroidPaint wraps
 * the framework paint): the framework paint itself, and the shader last set on it.
 */
public final class PaintHolder {
    public final Paint paint;
    public Shader shader;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }
}
