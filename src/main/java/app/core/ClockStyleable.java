package app.core;

import dralalio.launcher.R;

/** The attribute lists that the clock views and MaxLinearLayout read (declared in res/values/attrs.xml). */
public final class ClockStyleable {
    /** MaxLinearLayout: 0 maxHeight, 1 maxWidth. */
    public static final int[] ATTRS = R.styleable.MaxLinearLayout;
    /** MinimalistTextClockView: 0 background text size, 1 inner text vertical padding, 2 inner text size, 3 text colour. */
    public static final int[] STYLEABLE = R.styleable.MinimalistTextClockView;
    /** VerticalClockView: 4 text size, 5 vertical gap. */
    public static final int[] VerticalClockStyleable = R.styleable.VerticalClockView;
    /** HorizontalClockView: 0 gap, 1 hours colour, 2 hours size, 3 minutes colour, 4 minutes size, 5 vertical offset. */
    public static final int[] HorizontalClockView = R.styleable.HorizontalClockView;
    /** OverlapClockView: 0 cutout, 1 digits colour, 2 divider colour, 3 text size. */
    public static final int[] OverlapClockView = R.styleable.OverlapClockView;

    private ClockStyleable() {
    }
}
