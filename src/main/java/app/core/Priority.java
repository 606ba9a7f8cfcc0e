package app.core;

/**
 * Location request priorities (the location service's values), and the base of a check of text
 * that was laid out ahead of time.
 */
public class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = com.google.android.gms.location.Priority.PRIORITY_BALANCED_POWER_ACCURACY;

    public final int kind;

    public Priority(int kind) {
        this.kind = kind;
    }

    /** True when text is already measured and laid out; plain text is not. */
    public boolean isPrecomputed(CharSequence text) {
        return false;
    }
}
