/*
 * Text span that acts by mode. Mode 0 shifts the baseline in proportion to the font ascent; any
 * other mode adds factor to the horizontal skew. Drawing and measuring get the same change, so
 * layout matches what is drawn.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class MetricScaleSpan extends MetricAffectingSpan {

    public final int mode;

    public final float factor;

    public MetricScaleSpan(int mode, float factor) {
        this.mode = mode;
        this.factor = factor;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int mode = this.mode;
        float factor = this.factor;
        switch (mode) {
            case 0:
                // ascent is negative, so with ascent -20 and factor 0.5 the shift is ceil(-10) =
                // -10, which moves the text up 10 pixels; a negative factor moves it down.
                textPaint.baselineShift += (int) ((float) Math.ceil(textPaint.ascent() * factor));
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + factor);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        int mode = this.mode;
        float factor = this.factor;
        switch (mode) {
            case 0:
                textPaint.baselineShift += (int) ((float) Math.ceil(textPaint.ascent() * factor));
                return;
            default:
                textPaint.setTextSkewX(textPaint.getTextSkewX() + factor);
                return;
        }
    }
}
