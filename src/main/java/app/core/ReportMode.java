package app.core;

/**
 * How a type is reported; ModeRegistry registers its types under DEFAULT.
 */
public enum ReportMode {
    DEFAULT
}
