package app.core;

/** The format option that a date-time format uses when it names none. */
public final class FormatDefaults {
    public static final FormatOption DEFAULT = new FormatOption("default");

    private FormatDefaults() {
    }
}
