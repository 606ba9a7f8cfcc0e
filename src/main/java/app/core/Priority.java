package app.core;

/**
 * Location request priorities (the location service's values), and the base of a check of text
 * that was laid out ahead of time.
 */
public abstract class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    public final int kind;

    protected Priority(int kind) {
        this.kind = kind;
    }

    /** True when text is already measured and laid out. */
    public abstract boolean isPrecomputed(CharSequence text);
}
