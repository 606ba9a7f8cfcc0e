package app.core;

/**
 * How strongly the purchase card follows the device's tilt (TiltController); 0 turns the tilt off. No
 * file shows a setting for it, so it is on at full strength (a guess).
 */
public final class TiltConfig {
    public static final float sensitivity = 1.0f;

    private TiltConfig() {
    }
}
