/*
 * Character span that draws a colored shadow under the text it covers, using a fixed offset and
 * blur radius.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int color;
    public final float dx;
    public final float dy;
    public final float radius;

    public ShadowSpan(int i, float f, float f2, float f3) {
        this.color = i;
        this.dx = f;
        this.dy = f2;
        this.radius = f3;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Runs on the paint each time the covered text is drawn. It reorders the constructor's
        // color, dx, dy, radius into setShadowLayer's radius-first order.
        textPaint.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}
