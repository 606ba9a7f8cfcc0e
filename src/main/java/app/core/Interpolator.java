package app.core;

/** Linear interpolation between two values by a fraction. */
public class Interpolator {
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /** Interpolates from start to end, the result kept at most max. */
    public static float lerp(int start, float end, float fraction, float max) {
        return Math.min(lerp((float) start, end, fraction), max);
    }

    /**
     * Interpolates from start to end while fraction goes from rangeStart to rangeEnd; outside that
     * range the value stays at start or end.
     */
    public static float lerpRange(float start, float end, float rangeStart, float rangeEnd, float fraction) {
        float local = (fraction - rangeStart) / (rangeEnd - rangeStart);
        return lerp(start, end, Math.max(0f, Math.min(1f, local)));
    }
}
