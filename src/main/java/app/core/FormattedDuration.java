package app.core;

/** A duration as text, with the amount of its last unit (125 minutes: "2 hr, 5 min" and 5), which picks plurals. */
public final class FormattedDuration {
    public final String text;
    public final long count;

    public FormattedDuration(String text, long count) {
        this.text = text;
        this.count = count;
    }
}
