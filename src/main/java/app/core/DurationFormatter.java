/*
 * Turns non-negative durations into localized text using ICU MeasureFormat, choosing the largest
 * whole unit that fits: seconds under a minute, minutes under an hour, then hours alone or hours
 * plus minutes. A long and a short format are built lazily on first use and chosen from a width
 * code through WidthMappings. formatRange joins a minimum and a maximum with an en dash. Negative
 * durations go to Preconditions.fail.
 */
package app.core;

import android.icu.text.MeasureFormat;
import android.icu.util.Measure;
import android.icu.util.MeasureUnit;

public final class DurationFormatter {
    /**
     * Built by its MeasureFormatInitializer on the first getValue, so no ICU format is created
     * until a duration is formatted.
     */
    public final LazyValue<Object> longFormat;
    public final LazyValue<Object> shortFormat;

    public DurationFormatter() {
        MeasureFormatInitializer longInitializer = new MeasureFormatInitializer(0);
        this.longFormat = new LazyValue<>(longInitializer);
        MeasureFormatInitializer shortInitializer = new MeasureFormatInitializer(1);
        this.shortFormat = new LazyValue<>(shortInitializer);
    }

    // When bit 2 of mask is set, the default width 3 is used instead of the given one.
    public static FormattedDuration formatDurationDefault(DurationFormatter durationFormatter, long duration, int long_precision, int mask) {
        if ((mask & 2) != 0) {
            long_precision = 3;
        }
        // The zero unit is always seconds here, so a zero max in formatRange renders as zero
        // seconds.
        DisplayUnit unit = DisplayUnit.SECONDS;

        return durationFormatter.formatDuration(duration, long_precision, unit);
    }


    public final FormattedDuration formatDuration(long duration, int width, DisplayUnit zeroUnit) {
        if (Constants.compare(duration, 0L) >= 0) {
            long minutes = Constants.inWholeUnits(duration, TimeUnitKind.MINUTES);
            if (minutes == 0) {
                long seconds = Constants.inWholeUnits(duration, TimeUnitKind.SECONDS);
                if (seconds > 0) {
                    return new FormattedDuration(getFormat(width).format(new Measure(Long.valueOf(seconds), MeasureUnit.SECOND)), seconds);
                }
                // Reached when the duration has no whole second and is shown as 0 in the caller's
                // zeroUnit.
                return new FormattedDuration(getFormat(width).format(new Measure(0, zeroUnit.icuUnit)), 0);
            } else if (minutes < 60) {
                return new FormattedDuration(getFormat(width).format(new Measure(Long.valueOf(minutes), MeasureUnit.MINUTE)), minutes);
            } else {
                // For example, 90 minutes gives hours 1 and remainingMinutes 30, formatted
                // together, and the returned number is 30 rather than the total; 120 minutes
                // returns just 2 hours with number 2.
                long hours = minutes / 60;
                long remainingMinutes = minutes % 60;
                if (remainingMinutes == 0) {
                    return new FormattedDuration(getFormat(width).format(new Measure(Long.valueOf(hours), MeasureUnit.HOUR)), hours);
                }
                // Picks the long format only when the width maps to 2, whereas getFormat picks the
                // short one only when it maps to 1, so any other mapping value gets opposite
                // formats in the two paths.
                MeasureFormat measureFormat = WidthMappings.byOrdinal[MathUtils.ordinalOf(width)] == 2
                                             ? (MeasureFormat) this.longFormat.getValue()
                                             : (MeasureFormat) this.shortFormat.getValue();
                return new FormattedDuration(measureFormat.formatMeasures(new Measure[]{new Measure(Long.valueOf(hours), MeasureUnit.HOUR), new Measure(Long.valueOf(remainingMinutes), MeasureUnit.MINUTE)}), remainingMinutes);
            }
        }
        Preconditions.fail("Duration must be non-negative");
        return null;
    }
    public final String formatRange(DurationRange range) {
        long max = range.max;
        long min = range.min;
        // When both ends are below one whole hour, min is written as a bare minute count; for
        // example, min 10 and max 25 minutes gives 10, an en dash, then max formatted at width 3.
        if (Constants.inWholeUnits(min, TimeUnitKind.HOURS) == 0 && Constants.inWholeUnits(max, TimeUnitKind.HOURS) == 0) {
            return MathUtils.concat(String.valueOf(Constants.inWholeUnits(min, TimeUnitKind.MINUTES)), "\u2013", formatDurationDefault(this, max, 3, 4).text);
        }
        // Otherwise both ends use width 1, and a min under one minute falls to the MINUTES zero
        // unit.
        return MathUtils.concat(formatDuration(min, 1, DisplayUnit.MINUTES).text, "\u2013", formatDurationDefault(this, max, 1, 4).text);
    }

    public final MeasureFormat getFormat(int width) {
        int precision = WidthMappings.byOrdinal[MathUtils.ordinalOf(width)];
        if (precision == 1) {
            return (MeasureFormat) this.shortFormat.getValue();
        }
        return (MeasureFormat) this.longFormat.getValue();
    }
}
