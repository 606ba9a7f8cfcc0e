package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import android.graphics.drawable.Drawable;

/**
 * A text icon: the text drawn in the foreground colour over the background colour, centred in the
 * bounds, in the font at fontPath (the default bold font without one). scale shrinks the text;
 * wrap lets a long text take two lines instead of being ellipsized on one.
 */
public final class TextLayout extends Drawable {
    /** Share of the bounds' height that one line of text takes at scale 1. */
    private static final float TEXT_HEIGHT = 0.4f;
    /** Share of the bounds' width that the text may take. */
    private static final float TEXT_WIDTH = 0.8f;

    /** The factory of letter icons (TextPaintFactory.createLetterIcon), as the icon loads read it. */
    public static final TextPaintFactory Companion = new TextPaintFactory();

    public final String text;
    public final FgBgColors colors;
    public final String fontPath;
    public final boolean bold;
    public final float scale;
    public final boolean wrap;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    public TextLayout(String text, FgBgColors colors, String fontPath, boolean bold, float scale, boolean wrap) {
        this.text = text;
        this.colors = colors;
        this.fontPath = fontPath;
        this.bold = bold;
        this.scale = scale;
        this.wrap = wrap;
        Typeface typeface = fontPath != null ? Typeface.createFromFile(fontPath) : Typeface.DEFAULT_BOLD;
        paint.setTypeface(bold ? Typeface.create(typeface, Typeface.BOLD) : typeface);
        paint.setColor(colors.foregroundColor);
        paint.setTextAlign(TextPaint.Align.LEFT);
    }

    /**
     * Default-argument bridge: bit 4 defaults fontPath to null, bit 8 bold to false, bit 16 scale
     * to 1 and bit 32 wrap to true.
     */
    public TextLayout(String text, FgBgColors colors, String fontPath, int mask) {
        this(text, colors, (mask & 4) != 0 ? null : fontPath, false, 1.0f, true);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        canvas.save();
        canvas.clipRect(bounds);
        canvas.drawColor(colors.backgroundColor);
        canvas.restore();
        paint.setTextSize(bounds.height() * TEXT_HEIGHT * scale);
        int width = (int) (bounds.width() * TEXT_WIDTH);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setIncludePad(false)
                .setMaxLines(wrap ? 2 : 1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build();
        canvas.save();
        canvas.translate(bounds.left + (bounds.width() - width) / 2.0f,
                bounds.top + (bounds.height() - layout.getHeight()) / 2.0f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
