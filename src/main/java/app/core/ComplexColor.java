package app.core;

import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;

/** A vector path's fill or stroke colour: a gradient shader, or else a plain ARGB colour (0 for none). */
public final class ComplexColor {
    public final Shader shader;
    public final int color;

    public ComplexColor(ComplexColorCompat color) {
        this.shader = color.getShader();
        this.color = color.getColor();
    }
}
