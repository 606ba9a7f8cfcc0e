package app.core;

/** The font that a clock style draws the time in. No caller in the build reads a member of it yet. */
public interface ClockFont {
}
