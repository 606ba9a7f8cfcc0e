package app.core;

import core.TextSegment;

/** The day-of-month segment of the minimalist clock; the area it is drawn in opens the calendar. */
public final class DateSegment extends TextSegment {
    public DateSegment(String text) {
        super(text);
    }
}
