/*
 * Draws a four-digit clock as two rounded tiles side by side, each holding two glyph outlines,
 * with a horizontal strip cut out of both tiles and digits. Size, padding, spacing and typeface
 * changes go through layoutTiles, which places the tiles, fits the text size and then rebuilds the
 * divider, background and text paths. Setting the time or the 12/24-hour flag only reformats the
 * digits and rebuilds the text path. onDraw just fills the two cached paths, so every setter must
 * rebuild the affected paths before invalidating.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.core.DefaultConstructorMarker;
import app.core.EqualityUtils;
import app.core.Preconditions;
import app.core.Sizes;
import app.core.TextMetrics;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.Locale;

public final class FlipClockView extends View {
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public float backgroundCornerRadius;
    public float squareDistance;
    public final float textMargin;
    public float tileSize;
    public float dividerHeight;

    public final Path backgroundPath = new Path();
    public final Path textPath = new Path();
    public final Path charPath = new Path();
    public final Path dividerPath = new Path();

    public boolean use24HourFormat = true;

    /**
     * Starts at the epoch, so the initial "0000" digits match this time until setTime supplies a
     * real one.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
    public String digits = "0000";

    public final TextMetrics fontMetrics = new TextMetrics();
    public final RectF leftTile = new RectF();
    public final RectF rightTile = new RectF();

    {
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.BLACK);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);

        // Sizes are given in dp and scaled by screen density, so at density 2 the corner radius is
        // 32 px and the tile gap 12 px.
        backgroundCornerRadius = 16 * getResources().getDisplayMetrics().density;
        squareDistance = 6 * getResources().getDisplayMetrics().density;
        textMargin = 10 * getResources().getDisplayMetrics().density;
        dividerHeight = 3 * getResources().getDisplayMetrics().density;

        final var t = getContext();
        final var shadowColor = t.getColor(R.color.shadow);
        final var radius = (float) getResources().getInteger(R.integer.shadow_radius);
        final var dx = (float) getResources().getInteger(R.integer.shadow_dx);
        final var dy = (float) getResources().getInteger(R.integer.shadow_dy);

        // A fully transparent shadow colour removes the shadow layer instead of drawing an
        // invisible one.
        if (shadowColor == Color.TRANSPARENT) {
            backgroundPaint.clearShadowLayer();
        } else {
            backgroundPaint.setShadowLayer(radius, dx, dy, shadowColor);
        }
    }


    public FlipClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlipClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipClockView(Context context) {
        this(context, null);
    }

    public FlipClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Bits of mask select which of the trailing arguments fall back to their defaults.
    public FlipClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 replaces attrs with null and defStyleAttr with 0 but keeps the given
        // defStyleRes.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * Text alignment is CENTER, so x is the glyph's horizontal centre and y its baseline; charPath
     * is scratch space reused per glyph, and callers must rewind textPath before the first append.
     */
    public static final void appendGlyph(FlipClockView view, char ch, float x, float y) {
        final var path = view.charPath;
        path.rewind();
        view.textPaint.getTextPath(String.valueOf(ch), 0, 1, x, y, path);
        view.textPath.addPath(path);
    }

    public final void updateBackgroundPath() {
        backgroundPath.rewind();

        backgroundPath.addRoundRect(leftTile, backgroundCornerRadius, backgroundCornerRadius, Path.Direction.CW);
        backgroundPath.addRoundRect(rightTile, backgroundCornerRadius, backgroundCornerRadius, Path.Direction.CW);

        // Subtracting the divider strip splits each tile into an upper and lower half.
        backgroundPath.op(dividerPath, Path.Op.DIFFERENCE);
    }

    /**
     * The w and h arguments only gate the work and set the tile bottom and divider width; the tile
     * size comes from getWidth and getHeight.
     */
    public final void layoutTiles(int w, int h) {
        if (w <= 0 || h <= 0) {
            return;
        }

        final var availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final var availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        final var horizontalCenter = (availableWidth / 2.0f) + (float) getPaddingLeft();
        // The tile is square and limited by both axes: with 200 px of width, a 12 px gap and 80 px
        // of height, min(94, 80) gives an 80 px tile.
        tileSize = Math.min((availableWidth - squareDistance) / 2.0f, (float) availableHeight);

        final var leftTileRight = horizontalCenter - squareDistance / 2.0f;
        leftTile.right = leftTileRight;
        leftTile.left = leftTileRight - tileSize;
        // Tiles are bottom-aligned against the bottom padding, and the right tile copies the left
        // tile's vertical bounds.
        leftTile.bottom = (float) h - getPaddingBottom();
        leftTile.top = leftTile.bottom - tileSize;

        final var rightTileLeft = horizontalCenter + squareDistance / 2.0f;
        rightTile.left = rightTileLeft;
        rightTile.right = rightTileLeft + tileSize;
        rightTile.top = leftTile.top;
        rightTile.bottom = leftTile.bottom;

        // Starts at 60% of the tile side; the loop below then corrects it.
        textPaint.setTextSize(tileSize * 0.6f);
        final float desiredHeight = (tileSize / 2) - textMargin;
        float offset = 4 * getResources().getDisplayMetrics().density;
        // Adjust the text size until the measured glyph height fits half a tile.
        while (desiredHeight > offset) {
            fontMetrics.measure(textPaint);
            final var error = desiredHeight - (fontMetrics.height + offset);
            if (Math.abs(error) <= 1.0f) {
                break;
            }
            textPaint.setTextSize(textPaint.getTextSize() + error);
        }
        // Measuring again keeps the baseline offset in step with the final text size, including
        // when the loop did not run.
        fontMetrics.measure(textPaint);

        // The divider must be rebuilt first because both the background and the text path subtract
        // it.
        updateDividerPath(w);
        updateBackgroundPath();
        updateTextPath();
        invalidate();
    }

    public final void updateTextPath() {
        // Before the first layout the tiles have no size, so there is nothing to place.
        if (tileSize <= 0) {
            return;
        }

        final var path = textPath;
        path.rewind();

        final var halfWidth = tileSize / 2;
        final var margin = textMargin;
        // Each glyph gets a slot of half the tile minus the margin: for a tile at left 0 with side
        // 80 and margin 20, the slot is 20 wide and the glyphs centre at x 30 and 50, symmetric
        // about the tile centre at 40.
        final var digit = halfWidth - margin;

        var ch = digits.charAt(0);
        var rect = leftTile;
        appendGlyph(this, ch, rect.left + margin + digit / 2.0f, rect.centerY() + fontMetrics.baselineOffset());
        ch = digits.charAt(1);
        appendGlyph(this, ch, rect.centerX() + digit / 2, rect.centerY() + fontMetrics.baselineOffset());
        ch = digits.charAt(2);
        rect = rightTile;
        appendGlyph(this, ch, rect.left + margin + digit / 2.0f, rect.centerY() + fontMetrics.baselineOffset());
        ch = digits.charAt(3);
        appendGlyph(this, ch, rect.centerX() + digit / 2, rect.centerY() + fontMetrics.baselineOffset());

        // The cut makes the digits show the same split as the tiles.
        path.op(dividerPath, Path.Op.DIFFERENCE);
    }

    public final void updateDividerPath(int w) {
        dividerPath.rewind();

        if (dividerHeight <= 0) {
            return;
        }

        // The strip spans the full view width and is centred vertically on the tiles.
        dividerPath.addRect(0.0f, leftTile.centerY() - dividerHeight / 2.0f, (float) w, leftTile.centerY() + dividerHeight / 2.0f, Path.Direction.CW);
    }

    public final void updateDigits() {
        // CLOCK_HOUR_OF_AMPM yields 1 to 12, so 00:30 reads "1230" in 12-hour mode, while getHour
        // yields 0 to 23.
        var hour = use24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        // Locale.US keeps the digits ASCII, and the padding always yields four characters, e.g.
        // 9:05 becomes "0905".
        digits = String.format(Locale.US, "%02d%02d", hour, time.getMinute());
        updateTextPath();
        invalidate();
    }

    public final float getBackgroundCornerRadius() {
        return backgroundCornerRadius;
    }

    public final float getDividerHeight() {
        return dividerHeight;
    }

    public final float getSquareDistance() {
        return squareDistance;
    }

    public final LocalDateTime getTime() {
        return time;
    }

    public final Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPath(backgroundPath, backgroundPaint);
        canvas.drawPath(textPath, textPaint);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int w = View.getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int h = View.getDefaultSize(getSuggestedMinimumHeight(), heightSpec);

        final var availableWidth = w - getPaddingLeft() - getPaddingRight();
        final var availableHeight = h - getPaddingTop() - getPaddingBottom();
        // The height follows the same square-tile rule as layoutTiles, so the view measures one
        // tile side plus vertical padding, while the width is taken from the spec.
        final var baseDimension = Sizes.toPixels(Math.min((availableWidth - squareDistance) / 2.0f, (float) availableHeight));

        setMeasuredDimension(w, baseDimension + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        layoutTiles(w, h);
    }

    public final void set24HourFormat(boolean use24HourFormat) {
        // An unchanged flag skips the reformat and redraw.
        if (this.use24HourFormat != use24HourFormat) {
            this.use24HourFormat = use24HourFormat;
            updateDigits();
        }
    }

    public final void setBackgroundCornerRadius(float backgroundCornerRadius) {
        // Written as a negated comparison so that NaN is rejected as well; the field keeps its old
        // value.
        if (!(backgroundCornerRadius >= 0.0f)) {
            Preconditions.require("value must be non-negative");
            return;
        }
        this.backgroundCornerRadius = backgroundCornerRadius;
        updateBackgroundPath();
        invalidate();
    }

    public final void setDividerHeight(float dividerHeight) {
        if (!(dividerHeight >= 0.0f)) {
            Preconditions.require("value must be non-negative");
            return;
        }
        this.dividerHeight = dividerHeight;
        // A new divider height changes all three paths but not the tile geometry, so a full layout
        // is not needed.
        updateDividerPath(getWidth());
        updateBackgroundPath();
        updateTextPath();
        invalidate();
    }

    @Override
    public final void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // Padding moves and resizes the tiles, so the whole layout is redone.
        layoutTiles(getWidth(), getHeight());
    }

    @Override
    public final void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        layoutTiles(getWidth(), getHeight());
    }

    public final void setSquareDistance(float squareDistance) {
        if (!(squareDistance >= 0.0f)) {
            Preconditions.require("value must be non-negative");
            return;
        }
        this.squareDistance = squareDistance;
        layoutTiles(getWidth(), getHeight());
    }

    public final void setTime(LocalDateTime localDateTime) {
        // Setting an equal time does nothing, which avoids rebuilding the text path every tick.
        if (!EqualityUtils.areEqual(time, localDateTime)) {
            time = localDateTime;
            updateDigits();
        }
    }

    public final void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // A new typeface changes glyph heights, so the text size is fitted again through a full
        // layout.
        layoutTiles(getWidth(), getHeight());
    }
}
