package app.core;

/** A style of the at-a-glance clock, known by its style id (BasicClockStyle is one). */
public abstract class ClockStyle {
    public abstract int getStyleId();
}
