package app.core;

import java.time.LocalDateTime;

/**
 * The default formatter that returns formatted text for a particular point in time.
 */
public interface TimeFormatter {

    /**
     * Formats only the date part provided in [time] with the formatter's date format.
     * It ignores the time part of [time].
     *
     * @param time to extract date part
     *
     * @return formatted date of the passed time
     */
    static String format2(TimeFormatter recv, LocalDateTime time) {
        // recv must be a TimeTextFormatter with a date formatter set. Otherwise the cast or the
        // format call throws.
        return (((TimeTextFormatter) recv).dateFormatter != null ? ((TimeTextFormatter) recv).dateFormatter : null).format(time.toLocalDate());
    }
}
