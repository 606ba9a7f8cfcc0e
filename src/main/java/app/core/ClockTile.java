/*
 * Shows one of four clock views on a home tile, chosen by an int style that is fixed at
 * construction. The constructor passes the matching layout to HomeTile and keeps the view with id
 * clock. bindData pushes time, 24-hour mode, fonts, sizes and colors from a TileData subtype that
 * must fit the style. applyTheme only recolors, and updateTime only advances the time before
 * deferring to HomeTile. Each color comes from the data's ColorSource when it resolves against the
 * TileTheme, and otherwise from a theme attribute.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.ataglance.clock.FlipClockView;
import dralalio.launcher.ataglance.clock.HorizontalClockView;
import dralalio.launcher.ataglance.clock.OverlapClockView;

public final class ClockTile extends HomeTile {
    /**
     * Decides the layout, the view class and the branch taken in every method; it is assigned
     * once, after the view lookup.
     */
    public final int style;
    /**
     * The view with id clock under rootView. Each method casts it to the class its style branch
     * expects, so a layout whose view has another class would throw ClassCastException.
     */
    public final View clockView;

    public ClockTile(int style, ViewGroup parent, TileTouchListener config, boolean isForPreview) {
        // layoutFor is static because no instance state can be used before the super call; its
        // resource id goes to HomeTile together with the parent and the touch listener.
        super(layoutFor(style), parent, config, isForPreview);
        switch (style) {
            case 1: {
                // The assignment to clockView sits inside the cast so the final field is set in
                // every branch; only preview tiles hand the view to setupView.
                FlipClockView flip = (FlipClockView) (clockView = rootView.findViewById(R.id.clock));
                if (isForPreview) setupView(flip);
                break;
            }
            case 2: {
                HorizontalClockView horizontal = (HorizontalClockView) (clockView = rootView.findViewById(R.id.clock));
                if (isForPreview) setupView(horizontal);
                break;
            }
            case 3: {
                OverlapClockView overlap = (OverlapClockView) (clockView = rootView.findViewById(R.id.clock));
                if (isForPreview) setupView(overlap);
                break;
            }
            default: {
                AnalogClockView analog = (AnalogClockView) (clockView = rootView.findViewById(R.id.clock));
                if (isForPreview) setupView(analog);
                break;
            }
        }
        this.style = style;
    }

    // Any style other than 1..3 uses the analog clock layout.
    private static int layoutFor(int style) {
        switch (style) {
            case 1:
                return R.layout.home_tile_at_a_glance_flip_clock;
            case 2:
                return R.layout.home_tile_at_a_glance_horizontal;
            case 3:
                return R.layout.home_tile_at_a_glance_overlap_clock;
            default:
                return R.layout.home_tile_at_a_glance_analog_clock;
        }
    }

    @Override
    public void applyTheme(Context context, TileTheme palettes, TileData data) {
        // Recolors without touching time or fonts. Style 0 and any value outside 1..3 match no
        // case, so the view keeps its colors.
        View clock = clockView;
        switch (style) {
            case 1: {
                // Each branch checks that the data type fits the style; a mismatch goes to
                // Preconditions.failRequirement instead of being cast.
                if (data instanceof FlipClockData) {
                    applyFlipColors(context, palettes, (FlipClockData) data);
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
            case 2: {
                if (data instanceof HorizontalClockData) {
                    // The theme's on-wallpaper color is the fallback for both hours and minutes.
                    int fallback = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    HorizontalClockView horizontal = (HorizontalClockView) clock;
                    HorizontalClockData horizontalClockData = (HorizontalClockData) data;
                    int hoursColor, minutesColor;
                    Integer resolvedHours, resolvedMinutes;
                    ColorSource hoursColorSource = horizontalClockData.hoursColor, minutesColorSource = horizontalClockData.minutesColor;
                    // getColor is only called for a non-null source, and a null result also falls
                    // back, so an unset source and an unresolved one end the same way.
                    if (hoursColorSource != null && (resolvedHours = hoursColorSource.getColor(context, palettes)) != null) {
                        hoursColor = resolvedHours;
                    } else {
                        hoursColor = fallback;
                    }
                    if (minutesColorSource != null && (resolvedMinutes = minutesColorSource.getColor(context, palettes)) != null) {
                        minutesColor = resolvedMinutes;
                    } else {
                        minutesColor = fallback;
                    }
                    horizontal.setColors(hoursColor, minutesColor);
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
            case 3: {
                if (data instanceof OverlapClockData) {
                    int fallback = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    OverlapClockView overlap = (OverlapClockView) clock;
                    OverlapClockData overlapClockData = (OverlapClockData) data;
                    int value;
                    Integer resolvedText, resolvedBackground;
                    ColorSource textSource = overlapClockData.textColor, backgroundSource = overlapClockData.backgroundColor;
                    if (textSource != null && (resolvedText = textSource.getColor(context, palettes)) != null) {
                        value = resolvedText;
                    } else {
                        value = fallback;
                    }
                    // OverlapClockView takes ColorStateList fields, so the plain ints are wrapped.
                    // The background color ends up as the divider color.
                    ColorStateList text = ColorStateList.valueOf(value);
                    int value2;
                    if (backgroundSource != null && (resolvedBackground = backgroundSource.getColor(context, palettes)) != null) {
                        value2 = resolvedBackground;
                    } else {
                        value2 = fallback;
                    }
                    ColorStateList background = ColorStateList.valueOf(value2);
                    overlap.textColor = text;
                    overlap.dividerColor = background;
                    // Both fields are assigned before updateColors, and invalidate follows to
                    // request a redraw with the new colors.
                    overlap.updateColors();
                    overlap.invalidate();
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
        }
    }

    /**
     * Recolors the flip clock's background and digit paints for applyTheme and bindData. The
     * fallbacks are the theme's background and on-background colors, resolved up front even when
     * both sources supply a color.
     */
    public void applyFlipColors(Context context, TileTheme palettes, FlipClockData data) {
        int backgroundColor = ThemeColors.resolveColor(context, R.attr.backgroundColor, null, 6);
        int textColor = ThemeColors.resolveColor(context, R.attr.onBackgroundColor, null, 6);
        FlipClockView clock = (FlipClockView) this.clockView;
        int background;
        Integer resolvedBackground;
        ColorSource backgroundSource = data.backgroundColor;
        if (backgroundSource != null && (resolvedBackground = backgroundSource.getColor(context, palettes)) != null) {
            background = resolvedBackground;
        } else {
            background = backgroundColor;
        }

        int text;
        Integer resolvedText;
        ColorSource textSource = data.textColor;
        if (textSource != null && (resolvedText = textSource.getColor(context, palettes)) != null) {
            text = resolvedText;
        } else {
            text = textColor;
        }
        // Changing a Paint does not schedule a redraw by itself, so invalidate follows.
        clock.backgroundPaint.setColor(background);
        clock.textPaint.setColor(text);
        clock.invalidate();
    }

    /**
     * Applies every setting a tile's data carries. Here style 0 is analog, 1 flip and 2
     * horizontal, and every other value, 3 included, takes the overlap branch.
     */
    @Override
    public final void bindData(TileData data, TimeInfo timeInfo, TileTheme palettes) {
        View rootView = this.rootView;
        View clock = this.clockView;
        switch (style) {
            case 0: {
                if (data instanceof AnalogClockData) {
                    ((AnalogClockView) clock).setStyle(((AnalogClockData) data).style);
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
            case 1: {
                if (data instanceof FlipClockData) {
                    FlipClockView flip = (FlipClockView) clock;
                    // Time and 24-hour mode are taken from TimeInfo here as well as in updateTime.
                    flip.setTime(timeInfo.getTime());
                    flip.set24HourFormat(timeInfo.is24HourFormat());
                    FlipClockData flipClockData = (FlipClockData) data;
                    flip.setTypeface(flipClockData.fontSource.typeface);
                    // Corner radius and divider height are multiplied by screen density to get
                    // pixels: a radius of 8 at density 2.75 gives 22 px.
                    float density = flip.getResources().getDisplayMetrics().density;
                    flip.setBackgroundCornerRadius(flipClockData.cornerRadius * density);
                    flip.setDividerHeight(flipClockData.dividerHeight * flip.getResources().getDisplayMetrics().density);
                    // Colors go through applyFlipColors, which resolves theme attributes with the
                    // root view's context.
                    applyFlipColors(rootView.getContext(), palettes, flipClockData);
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
            case 2: {
                if (data instanceof HorizontalClockData) {
                    HorizontalClockView horizontal = (HorizontalClockView) clock;
                    HorizontalClockData horizontalClockData = (HorizontalClockData) data;
                    horizontal.setTime(timeInfo.getTime());
                    horizontal.set24HourFormat(timeInfo.is24HourFormat());

                    horizontal.setHoursTypeface(horizontalClockData.hoursFont.typeface);
                    horizontal.setMinutesTypeface(horizontalClockData.minutesFont.typeface);
                    Paint hoursPaint = horizontal.hoursPaint;
                    // Text sizes are scaled by density the same way: 20 at density 3 sets a 60 px
                    // text size.
                    hoursPaint.setTextSize(horizontalClockData.hoursSize * horizontal.getContext().getResources().getDisplayMetrics().density);
                    Paint minutesPaint = horizontal.minutesPaint;
                    minutesPaint.setTextSize(horizontalClockData.minutesSize * horizontal.getContext().getResources().getDisplayMetrics().density);
                    // The view measures its texts with these paints, so the first relayout runs on
                    // the new sizes.
                    horizontal.updateTimeText();
                    // Gap and offset are density-scaled too, and updateTimeText runs a second time
                    // so the layout also reflects them.
                    horizontal.horizontalGap = horizontalClockData.horizontalGap * horizontal.getContext().getResources().getDisplayMetrics().density;
                    horizontal.verticalOffset = horizontalClockData.verticalOffset * horizontal.getContext().getResources().getDisplayMetrics().density;
                    horizontal.updateTimeText();
                    // The color rules match applyTheme, but resolution uses the root view's
                    // context.
                    int fallbackColor = ThemeColors.resolveColor(rootView.getContext(), R.attr.onWallpaperColor, null, 6);
                    int hoursColor, minutesColor;
                    Integer resolvedHours, resolvedMinutes;
                    ColorSource hoursColorSource = horizontalClockData.hoursColor, minutesColorSource = horizontalClockData.minutesColor;
                    if (hoursColorSource != null && (resolvedHours = hoursColorSource.getColor(rootView.getContext(), palettes)) != null) {
                        hoursColor = resolvedHours;
                    } else {
                        hoursColor = fallbackColor;
                    }
                    if (minutesColorSource != null && (resolvedMinutes = minutesColorSource.getColor(rootView.getContext(), palettes)) != null) {
                        minutesColor = resolvedMinutes;
                    } else {
                        minutesColor = fallbackColor;
                    }
                    horizontal.setColors(hoursColor, minutesColor);
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
            default: {
                if (data instanceof OverlapClockData) {
                    OverlapClockView overlap = (OverlapClockView) clock;
                    OverlapClockData overlapClockData = (OverlapClockData) data;
                    overlap.setTime(timeInfo.getTime());
                    overlap.set24HourFormat(timeInfo.is24HourFormat());

                    // Font, size, spacing, gap, colon choice and divider overlap percentage go to
                    // the view in one call, without density scaling.
                    overlap.updateTextStyle(overlapClockData.fontSource.typeface, overlapClockData.size, overlapClockData.spacing, overlapClockData.gap, overlapClockData.useColonAsDivider, overlapClockData.dividerOverlapPercentage);
                    overlap.setHorizontalAlignment(overlapClockData.horizontalAlignment);

                    int fallbackColor = ThemeColors.resolveColor(rootView.getContext(), R.attr.onWallpaperColor, null, 6);
                    int textColor, backgroundColor;
                    Integer resolvedText, resolvedBackground;
                    ColorSource textSource = overlapClockData.textColor, backgroundSource = overlapClockData.backgroundColor;
                    if (textSource != null && (resolvedText = textSource.getColor(rootView.getContext(), palettes)) != null) {
                        textColor = resolvedText;
                    } else {
                        textColor = fallbackColor;
                    }
                    ColorStateList textColorStateList = ColorStateList.valueOf(textColor);
                    // The background uses the same fallback as the text, so with neither source
                    // set both parts get the on-wallpaper color.
                    if (backgroundSource != null && (resolvedBackground = backgroundSource.getColor(rootView.getContext(), palettes)) != null) {
                        backgroundColor = resolvedBackground;
                    } else {
                        backgroundColor = fallbackColor;
                    }
                    ColorStateList backgroundColorStateList = ColorStateList.valueOf(backgroundColor);
                    // As in applyTheme, the background color becomes the divider color, and
                    // updateColors and then invalidate run after both assignments.
                    overlap.textColor = textColorStateList;
                    overlap.dividerColor = backgroundColorStateList;
                    overlap.updateColors();
                    overlap.invalidate();
                } else {
                    Preconditions.failRequirement("Failed requirement.");
                }
                break;
            }
        }
    }

    /**
     * Pushes only the new time to the view, with the same style mapping as bindData. HomeTile's
     * updateTime runs afterwards, when the view already holds that time.
     */
    @Override
    public final void updateTime(TileData data, TimeInfo timeInfo, TileTheme palettes) {
        View clock = this.clockView;
        switch (style) {
            case 0: {
                AnalogClockView analog = (AnalogClockView) clock;
                analog.setTime(timeInfo.getTime());
                break;
            }
            case 1: {
                FlipClockView flip = (FlipClockView) clock;
                flip.setTime(timeInfo.getTime());
                break;
            }
            case 2: {
                HorizontalClockView horizontal = (HorizontalClockView) clock;
                horizontal.setTime(timeInfo.getTime());
                break;
            }
            default: {
                OverlapClockView overlap = (OverlapClockView) clock;
                overlap.setTime(timeInfo.getTime());
                break;
            }
        }
        super.updateTime(data, timeInfo, palettes);
    }

}
