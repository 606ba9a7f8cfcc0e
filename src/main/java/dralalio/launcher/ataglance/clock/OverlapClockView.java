/*
 * Draws the time as five overlapping glyphs split between two paths that are drawn with separate
 * paints. updatePaths formats the time, measures each glyph and computes pulled-in x positions in
 * charOffsets. It puts glyphs 0 and 3 in digitPath and glyphs 1, 2 and 4 in dividerPath, then cuts
 * the stroke paint's outline of dividerPath out of digitPath so the overlapping glyphs sit in a
 * gap. The setters and updateTextStyle rebuild the paths only when a value changes, while
 * onMeasure and onDraw read the size from charOffsets and textBounds. textBounds must be measured
 * before updatePaths runs, as the constructor does.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.CalendarUtils;
import app.core.ClockStyleable;
import app.core.ConstructorMarker;
import app.core.CoordinateUtil;
import app.core.ErrorLog;
import app.core.EqualityUtils;
import app.core.JvmHaltError;
import app.core.OverlapClockCompanion;
import app.core.TextBounds;
import app.core.TextShadow;
import app.core.ThemeColors;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.Locale;

public final class OverlapClockView extends View {

    public static final OverlapClockCompanion Companion = new OverlapClockCompanion();

    /**
     * When true, updatePaths shows the hour of day (0 to 23); when false, it shows the clock hour
     * of AM/PM (1 to 12). The constructor sets it to true.
     */
    public boolean is24HourFormat;

    public HorizontalClockAlignment horizontalAlignment = HorizontalClockAlignment.CENTER;

    /**
     * Starts at the epoch in UTC, so the view shows 00:00 until setTime gives a different value.
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);

    public final Paint textPaint;

    public final Paint strokePaint;

    public final Paint dividerPaint;

    /**
     * Fraction of the summed widths of two neighbouring digits by which the second digit is pulled
     * left; the constructor sets 0.16.
     */
    public float kerningFactor;

    public boolean useColonAsDivider;

    public String timeText;

    /**
     * Fraction of twice a glyph's width by which the glyph after the second hour digit, and the
     * glyph after the divider, are pulled back.
     */
    public float dividerOverlapPercentage;

    /**
     * Holds one width per character of the formatted time; both templates, with a two-digit hour
     * and minute, give exactly five characters.
     */
    public final float[] charWidths;

    public final TextBounds textBounds;

    /**
     * Entry i is the x at which glyph i ends and glyph i + 1 begins, so the last entry is the
     * drawn width.
     */
    public final float[] charOffsets;

    /**
     * Holds glyphs 0 and 3, the first digit of each pair, minus the stroked outline of
     * dividerPath.
     */
    public final Path digitPath;

    /**
     * Holds glyphs 1, 2 and 4 (the second hour digit, the divider slot and the last minute digit),
     * drawn with dividerPaint over digitPath.
     */
    public final Path dividerPath;

    public TextShadow lightTextShadow;

    /**
     * Chosen by updateTextShadow only when both the text and divider colors are light;
     * lightTextShadow is used otherwise.
     */
    public final TextShadow darkTextShadow;

    public TextShadow currentTextShadow;

    /**
     * When null, updateColors falls back to the theme's colorAccent; dividerColor works the same
     * way.
     */
    public ColorStateList textColor;

    public ColorStateList dividerColor;

    public OverlapClockView(Context context) {
        this(context, null, 0,0);
    }

    public OverlapClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0,0);
    }

    public OverlapClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public OverlapClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.is24HourFormat = true;
        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        this.strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);
        this.kerningFactor = 0.16f;
        this.useColonAsDivider = true;
        this.timeText = "";
        this.charWidths = new float[5];
        this.textBounds = new TextBounds();
        this.charOffsets = new float[5];
        this.digitPath = new Path();
        this.dividerPath = new Path();
        this.currentTextShadow = TextShadow.NONE;
        this.lightTextShadow = TextShadow.NONE;
        this.darkTextShadow = TextShadow.NONE;
        // Attribute index 0 is the cutout stroke width, 1 the text color, 2 the divider color and
        // 3 the text size, with resource defaults for the two dimensions.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ClockStyleable.OverlapClockView,defStyleAttr,defStyleRes);
        try {
            this.textColor = typedArray.getColorStateList(1);
            this.dividerColor = typedArray.getColorStateList(2);
            // Colors are set before the shadow, so updateTextShadow compares the real paint
            // colors.
            updateColors();
            float textSize = typedArray.getDimension(3, typedArray.getResources().getDimension(R.dimen.overlap_clock_default_text_size));
            textPaint.setTextSize(textSize);
            dividerPaint.setTextSize(textSize);
            strokePaint.setTextSize(textSize);
            int color = context.getColor(R.color.shadow);
            // A shadow color of 0 turns the shadow off; otherwise the radius and offsets come from
            // integer resources.
            TextShadow shadow = color == 0 ? TextShadow.NONE : new TextShadow(color, (float) typedArray.getResources().getInteger(R.integer.shadow_radius), (float) typedArray.getResources().getInteger(R.integer.shadow_dx), (float) typedArray.getResources().getInteger(R.integer.shadow_dy));
            setLightClockTextShadow(shadow);
            // Unlike updateTextStyle, this uses the attribute value as the stroke width without
            // doubling it.
            strokePaint.setStrokeWidth(typedArray.getDimension(0, typedArray.getResources().getDimension(R.dimen.overlap_clock_default_cutout)));
        } finally {
            // recycle runs in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            typedArray.recycle();
        }
        // A newly built view has no layout params yet, so applyAlignment only sets padding here;
        // textBounds is then measured because updatePaths places the baseline from
        // textBounds.rect.
        applyAlignment();
        textBounds.measure(textPaint);
        updatePaths();
    }

    // Bits 2, 4 and 8 of defaultsMask select the default value for attrs, defStyleAttr and defStyleRes.
    public OverlapClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask, ConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
    }

    private void setLightClockTextShadow(TextShadow value) {
        lightTextShadow = value;
        updateTextShadow();
    }

    /**
     * Each setter rebuilds the paths only when the value actually changes, so repeating a value
     * causes no redraw.
     */
    public final void set24HourFormat(boolean value) {
        if (is24HourFormat != value) {
            is24HourFormat = value;
            updatePaths();
        }
    }

    public final LocalDateTime getTime() {
        return time;
    }

    public final void setTime(LocalDateTime value) {
        if (!EqualityUtils.areEqual(time, value)) {
            time = value;
            updatePaths();
        }
    }

    public final HorizontalClockAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    /**
     * Alignment changes padding and margins, so applyAlignment runs before the paths and the
     * wrap-content size are recomputed.
     */
    public final void setHorizontalAlignment(HorizontalClockAlignment value) {
        if (horizontalAlignment != value) {
            horizontalAlignment = value;
            applyAlignment();
            updatePaths();
        }
    }

    private void setUseColonAsDivider(boolean value) {
        if (useColonAsDivider != value) {
            useColonAsDivider = value;
            updatePaths();
        }
    }

    private void setDividerOverlapPercentage(float value) {
        if (dividerOverlapPercentage == value) {
            return;
        } else {
            dividerOverlapPercentage = value;
            updatePaths();
        }
    }

    /**
     * Sizes arrive in dp and are converted with display density. For example, textSizeDp 64 at
     * density 2.0 gives 128 px, and strokeSizeDp 3 gives a 12 px stroke; with FILL_AND_STROKE,
     * that widens the cutout by 6 px on each side of the glyphs in dividerPath.
     */
    public final void updateTextStyle(
            Typeface typeface,
            int textSizeDp,
            float kerningFactor,
            int strokeSizeDp,
            boolean useColonAsDivider,
            float dividerOverlapPercentage
    ) {
        final float pixel = getContext().getResources().getDisplayMetrics().density;
        float textSize = (float) textSizeDp * pixel;
        float strokeWidth = (float) strokeSizeDp * pixel * 2.0f;
        // When every value already matches, nothing is changed or redrawn.
        if (
                (EqualityUtils.areEqual(textPaint.getTypeface(), typeface) && textPaint.getTextSize() == textSize) &&
                (this.kerningFactor == kerningFactor && strokePaint.getStrokeWidth() == strokeWidth) &&
                (this.useColonAsDivider == useColonAsDivider && this.dividerOverlapPercentage == dividerOverlapPercentage)
        ) {

        } else {
            textPaint.setTypeface(typeface);
            textPaint.setTextSize(textSize);
            dividerPaint.setTypeface(typeface);
            dividerPaint.setTextSize(textSize);
            strokePaint.setTypeface(typeface);
            strokePaint.setTextSize(textSize);
            // kerningFactor is set before the two setters below, each of which may call
            // updatePaths with the old textBounds; the final updatePaths after measure replaces
            // those paths.
            this.kerningFactor = kerningFactor;
            strokePaint.setStrokeWidth(strokeWidth);
            setUseColonAsDivider(useColonAsDivider);
            setDividerOverlapPercentage(dividerOverlapPercentage);
            textBounds.measure(textPaint);
            updatePaths();
        }
    }

    public final void updatePaths() {
        final float horizontalKerningRate = kerningFactor;
        int previousWidth = getInnerWidth();
        int previousHeight = getInnerHeight();
        // In 12-hour mode, 00:30 gives hour 12 and 13:05 gives hour 1.
        int timeUnit = is24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        // The hair-space template still yields five characters, so the offset arithmetic below is
        // unchanged, with a hair space in the divider slot instead of a colon.
        String digitTemplate = useColonAsDivider ? "%02d:%02d" : "%02d\u200a%02d";
        final String timeText_ = String.format(Locale.US, digitTemplate, Integer.valueOf(timeUnit), Integer.valueOf(time.getMinute()));
        timeText = timeText_;
        textPaint.getTextWidths(timeText_, charWidths);
        // Digits of each pair are pulled together, and the divider is pulled into its neighbours.
        float currentOffset = 0.0f;
        // With every width 10, kerningFactor 0.16, letter spacing 0 and overlap 0.25: i=0 gives 10
        // − 20 × 0.16 = 6.8, i=1 gives 16.8 − 5 = 11.8, i=2 gives 21.8 − 5 = 16.8, i=3 gives 26.8
        // − 3.2 = 23.6 and i=4 gives 33.6, the inner width.
        for (int i = 0;  i < charWidths.length;  i++) {
            float charWidth = charWidths[i];
            float measuredOffset = currentOffset + charWidth;
            // Only indices 0 and 3 take this branch, and in a five-entry array both have a next
            // glyph; the paint's letter spacing value is subtracted as well.
            if (i % 3 == 0 && i + 1 < charWidths.length) {
                float nextCharWidth = charWidths[i + 1];
                float letterSpacing = textPaint.getLetterSpacing();
                float kernedOffset = measuredOffset - ((nextCharWidth + charWidth) * horizontalKerningRate + letterSpacing);
                currentOffset = kernedOffset;
            } else {
                currentOffset = measuredOffset;
            }
            // For indices 1 and 2, this replaces the branch above and pulls the next glyph back by
            // 2 × dividerOverlapPercentage of the current glyph's width.
            if (i == 1 || i == 2) {
                currentOffset = (measuredOffset - textPaint.getLetterSpacing()) - (charWidth * 2 * dividerOverlapPercentage);
            }
            charOffsets[i] = currentOffset;
        }
        // Rewinding both paths keeps glyphs of the previous time from piling up in the unions
        // below.
        digitPath.rewind();
        dividerPath.rewind();
        Path lineGlyph = new Path();
        String str = timeText;

        for (int index = 0;  index < str.length();  index++) {
            // Each glyph starts where the previous one ends in charOffsets; glyph 0 starts at 0.
            float offset = index == 0 ? 0.0f : charOffsets[index - 1];
            // A baseline at innerHeight − rect.bottom puts the bottom of the measured bounds at
            // innerHeight, so the glyphs span 0 to innerHeight.
            float dy = -(float) textBounds.rect.bottom + (float) getInnerHeight();
            // Indices 0 and 3 are unioned into digitPath and all others into dividerPath, so
            // overlapping glyphs within one path merge.
            textPaint.getTextPath(str, index, index + 1, offset, dy, lineGlyph);
            (index % 3 == 0 ? digitPath : dividerPath).op(lineGlyph, Path.Op.UNION);
        }
        // Cut the stroked outline of the middle glyphs out of the digits.
        strokePaint.getFillPath(dividerPath, lineGlyph);
        // getFillPath above overwrites lineGlyph with the stroked outline of dividerPath;
        // subtracting it leaves a gap of half the stroke width around each glyph in dividerPath.
        digitPath.op(lineGlyph, Path.Op.DIFFERENCE);

        ViewGroup.LayoutParams params = getLayoutParams();
        // Sizes are compared with those taken before the rebuild. A wrap-content view whose digits
        // change width asks for a new layout, while other views only redraw.
        if (params != null && (params.width == ViewGroup.LayoutParams.WRAP_CONTENT || params.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            if (getInnerWidth() != previousWidth || getInnerHeight() != previousHeight) {
                requestLayout();
                return;
            } 
        } 
        invalidate();
    }

    private int getInnerWidth() {
        int width = 0;
        final float[] offsets = charOffsets;
        if (offsets.length == 0) {
            JvmHaltError.fail("Array is empty.");
        } else {
            // charOffsets is a final five-entry array, so the width always comes from this branch
            // and equals the end of the last glyph rounded by CoordinateUtil.roundToPx.
            final float lastOffset = offsets[offsets.length - 1];
            width = CoordinateUtil.roundToPx(lastOffset);
        }
        return width;
    }

    private int getInnerHeight() {
        // The height depends only on what textBounds last measured from textPaint, not on the
        // current digits, so it stays fixed as the time changes.
        return textBounds.rect.height();
    }

    public final void updateTextShadow() {
        final TextShadow shadow;
        // For example, white text with a white divider picks darkTextShadow, while white text with
        // a dark divider picks lightTextShadow.
        if ((CalendarUtils.colorInfo(textPaint.getColor()).isLight()) && (CalendarUtils.colorInfo(dividerPaint.getColor()).isLight())) {
            shadow = darkTextShadow;
        } else {
            shadow = lightTextShadow;
        }
        // Paints are updated and the view is redrawn only when the chosen shadow differs from the
        // one already applied.
        if (EqualityUtils.areEqual(shadow, currentTextShadow)) {

        } else {
            currentTextShadow = shadow;
            CalendarUtils.applyTextShadow(textPaint, shadow);
            CalendarUtils.applyTextShadow(dividerPaint, shadow);
            invalidate();
        }
    }

    public final void updateColors() {
        if (textColor != null) {
            // Picks the color matching the current drawable state, such as pressed or focused, and
            // falls back to the list's default color.
            final int textColorForState = textColor.getColorForState(getDrawableState(), textColor.getDefaultColor());
            textPaint.setColor(textColorForState);
        } else {
            final int accentColor = ThemeColors.resolveColor(getContext(), android.R.attr.colorAccent, null, 6);
            textPaint.setColor(accentColor);
        }
        final int dividerColor_;
        if (dividerColor != null) {
            dividerColor_ = dividerColor.getColorForState(getDrawableState(), dividerColor.getDefaultColor());
        } else {
            dividerColor_ = ThemeColors.resolveColor(getContext(), android.R.attr.colorAccent, null, 6);
        }
        dividerPaint.setColor(dividerColor_);
        // The shadow choice depends on both paint colors, so it is recomputed after every color
        // update.
        updateTextShadow();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Recomputes both colors so state lists in textColor and dividerColor follow the new
        // drawable state.
        updateColors();
        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Both paths are built from the origin, so drawing only translates the canvas; dividerPath
        // is drawn after digitPath so it lies over the cut-out gap.
        int width = getInnerWidth();
        int height = getInnerHeight();
        switch (horizontalAlignment) {
            case CENTER: {
                // For example, a view width of 1080 with zero padding and an inner width of 600
                // gives dx = 240.
                float dx = (getWidth() - getPaddingLeft() - width - getPaddingRight()) / 2.0f + (float) getPaddingLeft();
                float dy = (getHeight() - getPaddingTop() - height - getPaddingBottom()) / 2.0f + (float) getPaddingTop();
                canvas.translate(dx, dy);
                canvas.drawPath(digitPath, textPaint);
                canvas.drawPath(dividerPath, dividerPaint);
                break;
            }
            case START: {
                // START sits the text on the bottom padding and against the start edge, which is
                // the right padding in RTL layouts.
                float dy = getHeight() - getPaddingBottom() - height;
                float dx;
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    dx = (getWidth() - getPaddingRight() - width);

                } else {
                    dx = (getPaddingLeft());
                }
                canvas.translate(dx, dy);
                canvas.drawPath(digitPath, textPaint);
                canvas.drawPath(dividerPath, dividerPaint);
                break;
            }
            default:
                ErrorLog.unreachable();
                break;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns this desired size for UNSPECIFIED, caps it at the spec size for
        // AT_MOST and uses the spec size for EXACTLY.
        int measuredWidth = getPaddingLeft() + getInnerWidth() + getPaddingRight();
        int measuredHeight = getPaddingTop() + getInnerHeight() + getPaddingBottom();
        setMeasuredDimension(View.resolveSize(measuredWidth, widthMeasureSpec), View.resolveSize(measuredHeight, heightMeasureSpec));
    }

    public final void applyAlignment() {
        // 32 dp in pixels, for example 64 at density 2.0.
        final int p  = CoordinateUtil.roundToPx(32.0f * (getContext().getResources().getDisplayMetrics().density));
        switch (horizontalAlignment) {
            case CENTER: {
                // CENTER uses 32 dp top and bottom padding, keeps left and right padding and sets
                // margin start to 0; the top, end and bottom margins are written back unchanged.
                setPadding(getPaddingLeft(), p, getPaddingRight(), p);
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                final ViewGroup.LayoutParams params = getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                }
                if (marginLayoutParams != null) {
                    final int left = 0;
                    final int top = marginLayoutParams.topMargin;
                    final int right = marginLayoutParams.getMarginEnd();
                    final int bottom = marginLayoutParams.bottomMargin;
                    marginLayoutParams.setMarginStart(left);
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.setMarginEnd(right);
                    marginLayoutParams.bottomMargin = bottom;
                    // setLayoutParams applies the new margin; params that are not
                    // MarginLayoutParams leave the margins untouched.
                    setLayoutParams(marginLayoutParams);
                }
                break;
            }
            case START: {
                // START keeps 32 dp on top but only 4 dp below, matching the bottom alignment in
                // onDraw, and takes margin start from R.dimen.material8.
                setPadding(getPaddingLeft(), p, getPaddingRight(), CoordinateUtil.roundToPx(4.0f * (getContext().getResources().getDisplayMetrics().density)));
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                final ViewGroup.LayoutParams params = getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
                }
                if (marginLayoutParams != null) {
                    final int left = CoordinateUtil.roundToPx(this.getResources().getDimension(R.dimen.material8));
                    final int top = marginLayoutParams.topMargin;
                    final int right = marginLayoutParams.getMarginEnd();
                    final int bottom = marginLayoutParams.bottomMargin;
                    marginLayoutParams.setMarginStart(left);
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.setMarginEnd(right);
                    marginLayoutParams.bottomMargin = bottom;
                    setLayoutParams(marginLayoutParams);
                }
                break;
            }
            default:
                ErrorLog.unreachable();
                break;
        }
    }
}
