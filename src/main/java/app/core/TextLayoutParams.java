/*
 * Holds the four PrecomputedText.Params settings: paint, text direction, break strategy and
 * hyphenation frequency. It is built either from an existing Params or from the parts. equals and
 * hashCode compare the paint by its measurable attributes rather than by reference. So two
 * distinct paints with the same size, scale, skew, spacing, flags, locales, typeface and
 * elegant-height setting count as equal. toString writes these fields out as text.
 */
package app.core;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Text layout settings matching {@link PrecomputedText.Params}.
 */
public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Reads the four settings out of an existing PrecomputedText.Params.
     */
    public TextLayoutParams(final PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    /**
     * @param paint the paint to be used for drawing
     */
    public TextLayoutParams(final TextPaint paint, final TextDirectionHeuristic direction,
            final int strategy, final int frequency) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) new PrecomputedText.Params.Builder(
                paint)
                .setBreakStrategy(strategy)
                .setHyphenationFrequency(frequency)
                .setTextDirection(direction)
                .build();

        this.textPaint = paint;
        this.textDirection = direction;
        this.breakStrategy = strategy;
        this.hyphenationFrequency = frequency;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TextLayoutParams)) return false;
        final TextLayoutParams other = (TextLayoutParams) o;

        // The cheap int comparisons come first, so a mismatched strategy or frequency exits before
        // any paint getter is called.
        if (this.breakStrategy != other.breakStrategy
                || this.hyphenationFrequency != other.hyphenationFrequency) return false;

        final TextPaint l = this.textPaint;
        final TextPaint r = other.textPaint;
        // Font feature settings go through TextUtils.equals, which treats two null strings as
        // equal.
        if (l.getTextSize() != r.getTextSize() || l.getTextScaleX() != r.getTextScaleX() || l.getTextSkewX() != r.getTextSkewX() || l.getLetterSpacing() != r.getLetterSpacing() || !TextUtils.equals(l.getFontFeatureSettings(), r.getFontFeatureSettings()) || l.getFlags() != r.getFlags() || l.isElegantTextHeight() != r.isElegantTextHeight()) return false;
        if (!l.getTextLocales().equals(r.getTextLocales())) return false;
        // Typefaces are compared with equals behind a null check, while direction heuristics are
        // compared by identity.
        return (l.getTypeface() == null ? r.getTypeface() == null : l.getTypeface().equals(r.getTypeface())) && this.textDirection == other.textDirection;
    }

    @Override
    public final int hashCode() {
        final TextPaint paint = this.textPaint;
        // Hashes a subset of what equals compares, leaving out font feature settings, so objects
        // that are equal still produce the same hash.
        return Objects.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Also prints variation settings, which equals does not compare.
        final StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + this.textPaint.getTextSize())
                .append(", textScaleX=" + this.textPaint.getTextScaleX())
                .append(", textSkewX=" + this.textPaint.getTextSkewX())
                .append(", letterSpacing=" + this.textPaint.getLetterSpacing())
                .append(", elegantTextHeight=" + this.textPaint.isElegantTextHeight());
        builder.append(", textLocale=" + this.textPaint.getTextLocales());
        builder.append(", typeface=" + this.textPaint.getTypeface());
        builder.append(", variationSettings=" + this.textPaint.getFontVariationSettings());
        builder.append(", textDir=" + this.textDirection)
                .append(", breakStrategy=" + this.breakStrategy)
                .append(", hyphenationFrequency=" + this.hyphenationFrequency)
                .append("}");
        return builder.toString();
    }
}
