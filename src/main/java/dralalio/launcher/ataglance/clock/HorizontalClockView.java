/*
 * Draws a clock as two strings side by side, the two-digit hour and then the two-digit minute,
 * each with its own paint, and with the minutes shifted down by a vertical offset. The constructor
 * reads colours, text sizes, gap and offset from style attributes. It measures glyph bounds and
 * sets the shadow before the first updateTimeText call. updateTimeText formats the text and caches
 * the content width and height, which onMeasure and onDraw then use. The setters recompute through
 * updateTimeText, and most of them do so only when a value actually changes.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.core.ClockStyleable;
import app.core.CalendarUtils;
import app.core.DefaultConstructorMarker;
import app.core.EqualityUtils;
import app.core.MathUtils;
import app.core.TextBounds;
import app.core.TextShadow;
import app.core.ThemeColors;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.Locale;

public final class HorizontalClockView extends View {
	public HorizontalClockView(final Context context) {
		this(context, null, 0);
	}

	public HorizontalClockView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalClockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public HorizontalClockView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		final TypedArray attributes = context.obtainStyledAttributes(attrs, ClockStyleable.HorizontalClockView, defStyleAttr, defStyleRes);
		try {
			final var defaultColor = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
			setColors(attributes.getColor(1, defaultColor),
					attributes.getColor(3, defaultColor));

			hoursPaint.setTextSize(attributes.getDimension(2,
					attributes.getResources().getDimension(R.dimen.horizontal_clock_default_hours_text_size)));
			minutesPaint.setTextSize(attributes.getDimension(4,
					attributes.getResources().getDimension(R.dimen.horizontal_clock_default_minutes_text_size)));

			horizontalGap = attributes.getDimension(0,
					attributes.getResources().getDimension(R.dimen.horizontal_clock_default_horizontal_gap));
			verticalOffset = attributes.getDimension(5,
					attributes.getResources().getDimension(R.dimen.horizontal_clock_default_vertical_offset));

			// The bounds must be measured here, before updateTimeText runs below, because the
			// height calculation reads them.
			hoursBounds.measure(hoursPaint);
			minutesBounds.measure(minutesPaint);
		} finally {
			attributes.recycle();
		}

		final var shadowColor = context.getColor(R.color.shadow);
		// A transparent shadow colour means no shadow at all; otherwise radius and offsets come
		// from integer resources.
		setLightClockTextShadow(shadowColor != Color.TRANSPARENT ?
				new TextShadow(shadowColor,
						getResources().getInteger(R.integer.shadow_radius),
						getResources().getInteger(R.integer.shadow_dx),
						getResources().getInteger(R.integer.shadow_dy)) :
				TextShadow.NONE);

		updateTimeText();
	}

	// Bits of defaultsMask select which of the trailing arguments fall back to their defaults
	public HorizontalClockView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes,
			final int defaultsMask, final DefaultConstructorMarker marker) {
		// For example, mask 6 passes null attrs and 0 for defStyleAttr but keeps defStyleRes; bit
		// 1 is never consulted.
		this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
				(defaultsMask & 8) != 0 ? 0 : defStyleRes);
	}

	public float horizontalGap;
	public float verticalOffset;

	@NonNull
	public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
	public boolean use24HourFormat = true;
	@NonNull
	public String hoursText = "";
	@NonNull
	public String minutesText = "";

	/**
	 * Content size without padding, as computed by updateTimeText; onMeasure adds the padding
	 * around it.
	 */
	public int width;
	public int height;

	@NonNull
	public final Paint hoursPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	@NonNull
	public final Paint minutesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	@NonNull
	public final TextBounds hoursBounds = new TextBounds();
	@NonNull
	public final TextBounds minutesBounds = new TextBounds();

	@NonNull
	public TextShadow appliedShadow = TextShadow.NONE;

	@NonNull
	public final TextShadow contrastShadow = TextShadow.NONE;
	/**
	 * Cached so onDraw can place the minutes at hoursWidth plus horizontalGap without measuring
	 * again.
	 */
	public float hoursWidth;
	@NonNull
	public TextShadow shadow = TextShadow.NONE;

	/**
	 * Stores the configured shadow and re-runs updateShadow, which decides whether it or
	 * contrastShadow is actually applied.
	 */
	private void setLightClockTextShadow(@NonNull final TextShadow shadow) {
		this.shadow = shadow;
		updateShadow();
	}

	public void updateTimeText() {
		final var oldWidth = width;
		final var oldHeight = height;

		// CLOCK_HOUR_OF_AMPM yields 1 to 12, so 00:30 shows "12" in 12-hour mode and "00" in
		// 24-hour mode.
		final var hours = use24HourFormat ? time.getHour() : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
		// Locale.US keeps the digits ASCII whatever the device locale is.
		hoursText = String.format(Locale.US, "%02d", hours);
		minutesText = String.format(Locale.US, "%02d", time.getMinute());

		hoursWidth = hoursPaint.measureText(hoursText);
		final var minutesWidth = minutesPaint.measureText(minutesText);

		// top is negative above the baseline; with top -40, offset 10 and minutes bottom 2 the
		// height is 52 unless the hours glyph height is larger.
		height = Math.max(MathUtils.ceilToInt(
				-hoursBounds.bounds.top + verticalOffset + minutesBounds.bounds.bottom),
				hoursBounds.bounds.height());
		// For example, 60.3 + 8 + 30.2 rounds up to 99 pixels.
		width = MathUtils.ceilToInt(hoursWidth + horizontalGap + minutesWidth);

		// If the layout is WRAP_CONTENT
		final var layoutParams = getLayoutParams();
		// Only a wrap-content view needs a new measure pass when the text size changes; a
		// fixed-size view just repaints. A changed size is relaid out and repainted, since the
		// frame may stay the same.
		if (layoutParams != null &&
				(layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ||
						layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
			if (width != oldWidth || height != oldHeight) {
				requestLayout();
				invalidate();
				return;
			}
		}

		invalidate();
	}

	public void updateShadow() {
		// The contrast shadow (none) is used only when both colours are dark; otherwise the configured
		// shadow applies.
		final var target = CalendarUtils.contrastOf(hoursPaint.getColor()).isLight() &&
				CalendarUtils.contrastOf(minutesPaint.getColor()).isLight() ?
				contrastShadow : shadow;
		// Skips reapplying and repainting when the chosen shadow is already on both paints.
		if (EqualityUtils.isEqual(target, appliedShadow))
			return;

		appliedShadow = target;
		CalendarUtils.applyShadow(hoursPaint, appliedShadow);
		CalendarUtils.applyShadow(minutesPaint, appliedShadow);
		invalidate();
	}

	public void setColors(@ColorInt final int hoursTextColor, @ColorInt final int minutesTextColor) {
		// The early return avoids a shadow re-evaluation and a repaint when neither colour
		// changes.
		if (hoursPaint.getColor() == hoursTextColor && minutesPaint.getColor() == minutesTextColor)
			return;

		hoursPaint.setColor(hoursTextColor);
		minutesPaint.setColor(minutesTextColor);
		// The shadow choice depends on the new colours, so it is recomputed after they are set.
		updateShadow();
		invalidate();
	}

	public Typeface getHoursTypeface() {
		return hoursPaint.getTypeface();
	}

	public Typeface getMinutesTypeface() {
		return minutesPaint.getTypeface();
	}

	@NonNull
	public LocalDateTime getTime() {
		return time;
	}

	@Override
	public void onDraw(@NonNull final Canvas canvas) {
		// Subtracting the negative top puts the tallest hour glyph flush with the top padding.
		final var baseLine = (float) getPaddingTop() + (-hoursBounds.bounds.top);
		canvas.drawText(hoursText, getPaddingLeft(), baseLine, hoursPaint);
		canvas.drawText(minutesText, getPaddingLeft() + hoursWidth + horizontalGap,
				baseLine + verticalOffset, minutesPaint);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final var desiredWidth = getPaddingLeft() + width + getPaddingRight();
		final var desiredHeight = getPaddingTop() + height + getPaddingBottom();
		// resolveSize uses the spec size under EXACTLY and caps the desired size under AT_MOST.
		setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
				resolveSize(desiredHeight, heightMeasureSpec));
	}

	public void set24HourFormat(final boolean use24HourFormat) {
		if (this.use24HourFormat != use24HourFormat) {
			this.use24HourFormat = use24HourFormat;
			updateTimeText();
		}
	}

	/**
	 * There is no equality check here, so every call re-measures the bounds and the text.
	 */
	public void setHoursTypeface(final Typeface typeface) {
		hoursPaint.setTypeface(typeface);
		hoursBounds.measure(hoursPaint);
		updateTimeText();
	}

	public void setMinutesTypeface(final Typeface typeface) {
		minutesPaint.setTypeface(typeface);
		minutesBounds.measure(minutesPaint);
		updateTimeText();
	}

	public void setTime(@NonNull final LocalDateTime time) {
		// An equal time leaves the text, the layout and the drawing untouched.
		if (!EqualityUtils.isEqual(this.time, time)) {
			this.time = time;
			updateTimeText();
		}
	}
}
