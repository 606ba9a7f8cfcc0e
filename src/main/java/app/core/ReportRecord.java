package app.core;

/**
 * A record of a report, registered with ModeRegistry's default mode.
 */
public final class ReportRecord {
}
