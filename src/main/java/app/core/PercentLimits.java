/*
 * Gathers the PercentValue constants of PercentDefaults in one class. The static block copies each
 * field, so the first use of any constant here also initializes PercentDefaults. The fields are
 * final and keep the objects that PercentDefaults held at that moment.
 */
package app.core;

public abstract class PercentLimits {
    public static final PercentValue DEFAULT_SCALE;
    public static final PercentValue LOWER_BOUND;
    public static final PercentValue MIDPOINT;
    public static final PercentValue ONE;
    public static final PercentValue SCALE;
    public static final PercentValue STEP;
    public static final PercentValue UPPER_BOUND;
    public static final PercentValue ZERO;

    static {
        LOWER_BOUND = PercentDefaults.LOWER_BOUND;
        UPPER_BOUND = PercentDefaults.UPPER_BOUND;
        MIDPOINT = PercentDefaults.MIDPOINT;
        STEP = PercentDefaults.STEP;
        SCALE = PercentDefaults.SCALE;
        DEFAULT_SCALE = PercentDefaults.DEFAULT_SCALE;
        ZERO = PercentDefaults.ZERO;
        ONE = PercentDefaults.ONE;
        PercentScale percentScale = PercentDefaults.percentScale;
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Checks.fail("The percent should be in the range of [0, 100]");
        }
    }
}
