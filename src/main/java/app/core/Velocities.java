package app.core;

/** A velocity packed into a long as two floats: x in the high 32 bits, y in the low 32 (see VelocityPacking). */
public final class Velocities {
    private Velocities() {
    }

    public static float getX(long velocity) {
        return Float.intBitsToFloat((int) (velocity >>> 32));
    }

    public static float getY(long velocity) {
        return Float.intBitsToFloat((int) velocity);
    }

    public static String format(long velocity) {
        return "(" + getX(velocity) + ", " + getY(velocity) + ") px/sec";
    }
}
