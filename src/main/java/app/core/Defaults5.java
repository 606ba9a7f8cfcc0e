package app.core;

/**
 * Holds ZERO, fixed at 0 when the class is first loaded.
 */
public abstract class Defaults5 {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the field makes SharedConstants initialize first.
        int i = SharedConstants.BASE_VALUE;
    }
}
