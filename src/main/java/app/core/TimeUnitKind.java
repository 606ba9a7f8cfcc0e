package app.core;

/** Units of a duration, from milliseconds to hours. */
public enum TimeUnitKind {
    MILLISECONDS, SECONDS, MINUTES, HOURS
}
