/*
 * Draws a round clock face as a View. The constructor resolves one colour and scales the stroke
 * widths by screen density, and onMeasure asks for a fixed square plus padding. onDraw finds the
 * centre and radius inside the padding, then draws the ring and two hands from the angle helpers.
 * setTime and setStyle invalidate only when the value changes, so repeating the same update causes
 * no redraw.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.EqualityUtils;
import app.core.ThemeColors;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * The analog clock of the at-a-glance area: a round dial with an hour and a minute hand drawn in
 * the theme's onWallpaperColor. ClockTile sets the time and the style (the tile data's style
 * value) on it.
 */
public final class AnalogClockView extends View {
    // The dial's size when the layout wraps it.
    private static final float DEFAULT_SIZE_DP = 120f;

    /**
     * dialPaint strokes the ring and handPaint strokes both hands; the constructor gives them
     * their width and colour.
     */
    public final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint handPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Starts at midnight, so both angles are 0 and both hands point at 12 until a time is set.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
    public int style;

    public AnalogClockView(Context context) {
        this(context, null);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One colour from the onWallpaperColor theme attribute serves both the dial and the hands.
        int color = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
        float density = getResources().getDisplayMetrics().density;
        dialPaint.setStyle(Paint.Style.STROKE);
        // Widths are in dp scaled to pixels: at density 2.0 the ring is 6 px wide and the hands 8
        // px.
        dialPaint.setStrokeWidth(3 * density);
        dialPaint.setColor(color);
        handPaint.setStyle(Paint.Style.STROKE);
        // Round caps make each hand's ends rounded, extending them half a stroke width past their
        // endpoints.
        handPaint.setStrokeCap(Paint.Cap.ROUND);
        handPaint.setStrokeWidth(4 * density);
        handPaint.setColor(color);
    }

    public LocalDateTime getTime() {
        return time;
    }

    public void setTime(LocalDateTime value) {
        // A redraw is scheduled only when the new time differs from the current one.
        if (!EqualityUtils.areEqual(time, value)) {
            time = value;
            invalidate();
        }
    }

    public void setStyle(int value) {
        if (style != value) {
            style = value;
            invalidate();
        }
    }

    /** The hour hand's angle in degrees clockwise from 12: 3:30 gives 105. */
    public float hourAngle() {
        // hour % 12 folds 13..23 onto 1..11, and each minute moves the hand half a degree: 21:40
        // gives 9 * 30 + 20 = 290.
        return (time.getHour() % 12) * 30f + time.getMinute() * 0.5f;
    }

    /** The minute hand's angle in degrees clockwise from 12: 30 minutes give 180. */
    public float minuteAngle() {
        // Each second adds a tenth of a degree: 12:20:30 gives 120 + 3 = 123.
        return time.getMinute() * 6f + time.getSecond() * 0.1f;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // At density 3.0 the wanted size is 360 px plus padding. resolveSize takes an exact spec
        // as given, caps the wanted size by an at-most spec, and keeps the wanted size when the
        // spec is unspecified.
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(size + getPaddingLeft() + getPaddingRight(), widthSpec);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // Subtracting the stroke width keeps the ring inside the padded area: a 360 px square with
        // a 9 px stroke gives radius 171. If the view is too small the radius is zero or less, and
        // nothing is drawn.
        float radius = Math.min(width, height) / 2f - dialPaint.getStrokeWidth();
        if (radius <= 0f) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, dialPaint);
        // The hour hand is half the radius long and the minute hand 0.8 of it.
        drawHand(canvas, cx, cy, radius * 0.5f, hourAngle());
        drawHand(canvas, cx, cy, radius * 0.8f, minuteAngle());
    }

    private void drawHand(Canvas canvas, float cx, float cy, float length, float degrees) {
        double radians = Math.toRadians(degrees);
        // x uses sin and y uses minus cos because screen y grows downward: 90 degrees ends right
        // of centre and 180 degrees straight below it.
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(radians) * length),
                cy - (float) (Math.cos(radians) * length), handPaint);
    }
}
