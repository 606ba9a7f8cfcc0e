package app.core;

/** How a field of a date-time format is written; FormatDefaults.DEFAULT is the one a format uses when it names none. */
public final class FormatOption {
    public final String name;

    public FormatOption(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
