/*
 * Holds one shared float constant used as a decay exponent.
 */
package app.core;

public abstract class DecayConstants {
    /**
     * Equals ln 0.78 divided by ln 0.9, about 2.358, so 0.9 raised to this power gives 0.78.
     */
    public static final float decayRatio = (float) (Math.log(0.78) / Math.log(0.9));
}
