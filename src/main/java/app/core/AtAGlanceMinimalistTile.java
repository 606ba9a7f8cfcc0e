/*
 * Drives a home-screen tile that pairs a text clock with an event area of two text lines. The
 * constructor lets the base class inflate the layout, looks up the four child views and, for
 * interactive tiles only, attaches click handlers. applyColors and applyTextStyle read an
 * AtAGlanceTileData and fall back to the theme's onWallpaperColor attribute when a color does not
 * resolve. applyTextStyle also pushes font, size and spacing into the clock's two paints, but only
 * when a value changed. updateData rebuilds the clock segments on every call, yet rewrites the
 * event texts only when the event changes or its window ends, using lastEvent kept between calls.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

import core.TextSegment;

import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.util.Locale;

public final class AtAGlanceMinimalistTile extends HomeTileBase {
    /**
     * Event shown by the previous updateData call, possibly null; updateData compares against it
     * to decide whether to rewrite the event texts.
     */
    public EventSnapshot lastEvent;

    public final MinimalistTextClockView clockView;
    public final ConstraintLayout infoContainer;
    public final TextView primaryText;
    public final TextView secondaryText;

    public AtAGlanceMinimalistTile(ViewGroup parent, TileTouchListener tile, boolean interactive) {
        super(R.layout.home_tile_at_a_glance_minimalist, parent, tile, interactive);

        this.clockView = (MinimalistTextClockView) view.findViewById(R.id.clock);
        this.infoContainer = (ConstraintLayout) view.findViewById(R.id.info_container);
        this.primaryText = (TextView) view.findViewById(R.id.event_text_primary);
        this.secondaryText = (TextView) view.findViewById(R.id.event_text_secondary);

        // The integer passed to each listener tells the regions apart: clicks use 0 outside the
        // clock, 1 on the clock and 2 on the info area; long-clicks use 0 on the clock and 1 on
        // the info area.
        if (interactive) {
            clockView.setOnOutsideClockClickListener(new TileClickListener(this, 0));
            clockView.setOnClockClickListener(new TileClickListener(this, 1));
            clockView.setOnLongClickListener(new TileLongClickListener(this, 0));

            infoContainer.setOnClickListener(new TileClickListener(this, 2));
            infoContainer.setOnLongClickListener(new TileLongClickListener(this, 1));
        }
    }

    @Override
    public final void applyColors(Context context, TileTheme theme, TileData tileData) {
        // Any other TileData type goes to Preconditions.fail.
        if (tileData instanceof AtAGlanceTileData atAGlanceTileData) {
            ColorSource primaryColor = atAGlanceTileData.primaryColor;
            Integer resolvedPrimary = primaryColor == null ? null : primaryColor.resolve(context, theme);
            int primary = resolvedPrimary != null ? resolvedPrimary : ThemeColors.resolveAttrColor(context, R.attr.onWallpaperColor, null, 6);

            ColorSource secondaryColor = atAGlanceTileData.secondaryColor;
            Integer resolvedSecondary = secondaryColor == null ? null : secondaryColor.resolve(context, theme);
            // With no secondary color, the clock uses the primary color for both of its inputs, so
            // a single configured color tints it uniformly.
            int secondary = resolvedSecondary != null ? resolvedSecondary : primary;

            // Secondary is passed before primary; both event lines use only the primary color.
            clockView.setColors(secondary, primary);

            primaryText.setTextColor(primary);
            secondaryText.setTextColor(primary);
        } else {
            Preconditions.fail("Failed requirement.");
        }
    }

    @Override
    public final void applyTextStyle(TileData tileData, TimeInfo timeInfo, TileTheme currentTheme) {
        if (tileData instanceof AtAGlanceTileData atAGlanceTileData) {
            View view = this.view;
            int tileThemeColor = ThemeColors.resolveAttrColor(view.getContext(), R.attr.onWallpaperColor, null, 6);
            ColorSource primaryColor = atAGlanceTileData.primaryColor;
            float innerLetterSpacing = atAGlanceTileData.innerLetterSpacing;
            int textSize = atAGlanceTileData.textSize;
            TileFont font = atAGlanceTileData.font;
            Typeface backgroundTypeface = atAGlanceTileData.textParams.typeface;
            int backgroundSize = atAGlanceTileData.backgroundSize;
            float backgroundLetterSpacing = atAGlanceTileData.backgroundLetterSpacing;

            // Sizes in the tile data are in dp and are scaled by display density to pixels, e.g. a
            // backgroundSize of 40 at density 2.75 gives 110 px, which is the unit
            // Paint.getTextSize returns.
            float backgroundTextSize = backgroundSize * clockView.getContext().getResources().getDisplayMetrics().density;
            Paint backgroundPaint = clockView.backgroundPaint;
            // The paint is changed and the clock relaid out only when typeface, size or letter
            // spacing differ, so repeated style calls with unchanged data do no layout work.
            if (!backgroundTypeface.equals(backgroundPaint.getTypeface()) || backgroundPaint.getTextSize() != backgroundTextSize
                    || backgroundPaint.getLetterSpacing() != backgroundLetterSpacing) {
                backgroundPaint.setTypeface(backgroundTypeface);
                backgroundPaint.setTextSize(backgroundTextSize);
                backgroundPaint.setLetterSpacing(backgroundLetterSpacing);
                // Layout is recomputed first, then spacing for the current width, so spacing
                // reflects the new text metrics.
                clockView.updateLayout();
                clockView.computeSpacing(clockView.getWidth());
            }

            Typeface innerTypeface = font.typeface;
            float innerTextSize = clockView.getContext().getResources().getDisplayMetrics().density * (float) textSize;
            // Minimum and maximum spacing and the vertical inner padding are dp values converted
            // the same way as the text size.
            float minSpacing = atAGlanceTileData.minSpacing * clockView.getContext().getResources().getDisplayMetrics().density;
            float maxSpacing = atAGlanceTileData.maxSpacing * clockView.getContext().getResources().getDisplayMetrics().density;
            float innerPadding = atAGlanceTileData.innerPadding * clockView.getContext().getResources().getDisplayMetrics().density;
            Paint innerPaint = clockView.innerPaint;
            // Besides the paint, this check covers the clock's spacing and padding fields, so a
            // change to any of them alone still triggers a relayout.
            if (!innerTypeface.equals(innerPaint.getTypeface()) || innerPaint.getTextSize() != innerTextSize
                    || innerPaint.getLetterSpacing() != innerLetterSpacing
                    || clockView.minSpacing != minSpacing || clockView.maxSpacing != maxSpacing
                    || clockView.innerTextPaddingVertical != innerPadding) {
                innerPaint.setTypeface(innerTypeface);
                innerPaint.setTextSize(innerTextSize);
                innerPaint.setLetterSpacing(innerLetterSpacing);
                clockView.minSpacing = minSpacing;
                clockView.maxSpacing = maxSpacing;
                clockView.innerTextPaddingVertical = innerPadding;
                clockView.updateLayout();
                clockView.computeSpacing(clockView.getWidth());
            }

            Integer resolvedPrimary = primaryColor == null ? null : primaryColor.resolve(view.getContext(), currentTheme);
            int primary = resolvedPrimary != null ? resolvedPrimary : tileThemeColor;
            ColorSource secondaryColor = atAGlanceTileData.secondaryColor;
            Integer resolvedSecondary = secondaryColor == null ? null : secondaryColor.resolve(view.getContext(), currentTheme);
            int secondary = resolvedSecondary != null ? resolvedSecondary : primary;
            clockView.setColors(secondary, primary);

            // Event text color is the primary color when it resolves and the theme color
            // otherwise; the secondary color never reaches the text views.
            int finalPrimary = tileThemeColor;
            if (primaryColor != null) {
                Integer resolvedText = primaryColor.resolve(view.getContext(), currentTheme);
                if (resolvedText != null) {
                    finalPrimary = resolvedText;
                }
            }

            primaryText.setTextColor(finalPrimary);
            primaryText.setTypeface(font.typeface);
            // Event lines use half the clock's inner letter spacing, e.g. 0.2 em on the clock
            // becomes 0.1 em here.
            primaryText.setLetterSpacing(innerLetterSpacing / 2f);
            // Size is given in dip, so it matches the density-scaled size used for the clock's
            // inner paint.
            primaryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) textSize);

            secondaryText.setTextColor(finalPrimary);
            secondaryText.setTypeface(font.typeface);
            secondaryText.setLetterSpacing(innerLetterSpacing / 2f);
            secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) textSize);
        } else {
            Preconditions.fail("Failed requirement.");
        }
    }

    @Override
    public final void updateData(TileData tileData, TimeInfo timeInfo, TileTheme currentTheme) {
        final LocalDateTime now = timeInfo.dateTime();
        // The short weekday name follows the default locale, but upper-casing uses Locale.ROOT so
        // casing rules don't depend on the device language.
        final String weekDay = StringUtils.join(".", now.getDayOfWeek().getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault())).toUpperCase(Locale.ROOT);
        final DateSegment dayNumberSegment = new DateSegment(timeInfo.dayNumber());
        // The AM/PM segment exists only when timeInfo asks for it.
        final TextSegment amPmSegment = timeInfo.showAmPm() ? new TextSegment(timeInfo.amPm(false).toUpperCase(Locale.ROOT)) : null;
        final EventInfo eventData = timeInfo.eventInfo();
        // The event title is cast to BatteryLabel to take its text; no segment is built when the
        // title is null.
        final TextSegment eventsSegment = eventData.eventTitle == null ? null : new TextSegment(((BatteryLabel) eventData.eventTitle).text);
        final String launcherTitle = eventData.launcherItem == null ? null : eventData.launcherItem.title.toString();
        final TextSegment launchersSegment = launcherTitle == null ? null : new TextSegment(launcherTitle);
        clockView.setBackgroundText(weekDay);

        // Segment order is day number first, then AM/PM, event title and launcher item title, the
        // last three passed through addOptional.
        final SegmentList segments = ListFactory.create();
        segments.add(dayNumberSegment);
        EventDecoder.addOptional(segments, amPmSegment);
        EventDecoder.addOptional(segments, eventsSegment);
        EventDecoder.addOptional(segments, launchersSegment);
        clockView.setInnerTextSegments((java.util.List) ListFactory.wrap(segments));

        EventSnapshot event = (EventSnapshot) timeInfo.eventInfo().event;
        // Time is read once so the expiry test and formatAt use the same instant.
        final long millis = System.currentTimeMillis();
        // Event texts are only refreshed when the event changed or its window has ended
        if (!EqualityUtils.areEqual(event, lastEvent) || (event != null && millis > event.end)) {
            final CharSequence title = event == null ? null : event.title();
            final String titleText = title == null ? null : title.toString();
            final String primary = titleText == null ? null : titleText.toUpperCase(Locale.ROOT);
            final String timeText = event == null ? null : event.formatAt(millis).toString();
            final String secondary = timeText == null ? null : timeText.toUpperCase(Locale.ROOT);
            // With no title and no time the whole info area is hidden; otherwise each line is
            // hidden on its own when null or empty, e.g. an empty title with time "10:00" shows
            // only the second line.
            if (primary == null && secondary == null) {
                infoContainer.setVisibility(View.GONE);
            } else {
                infoContainer.setVisibility(View.VISIBLE);
                final boolean primaryEmpty = primary == null || primary.isEmpty();
                primaryText.setVisibility(primaryEmpty ? View.GONE : View.VISIBLE);
                if (!primaryEmpty) {
                    primaryText.setText(primary);
                }
                final boolean secondaryEmpty = secondary == null || secondary.isEmpty();
                secondaryText.setVisibility(secondaryEmpty ? View.GONE : View.VISIBLE);
                if (!secondaryEmpty) {
                    secondaryText.setText(secondary);
                }
            }
        }

        // Stored on every call, even when texts were not rewritten, so the next call compares
        // against the latest event.
        lastEvent = event;

        // Base-class update runs after this tile's own views are set.
        super.updateData(tileData, timeInfo, currentTheme);
    }
}
