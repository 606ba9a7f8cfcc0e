package app.core;

/** Smooth two-dimensional value noise: for a seed, a value in [-1, 1] that varies smoothly with the point. */
public final class NoiseSampler {
    private NoiseSampler() {
    }

    public static float sample(double x, double y, long seed) {
        long x0 = (long) Math.floor(x);
        long y0 = (long) Math.floor(y);
        double fx = smooth(x - x0);
        double fy = smooth(y - y0);
        double top = lerp(lattice(x0, y0, seed), lattice(x0 + 1, y0, seed), fx);
        double bottom = lerp(lattice(x0, y0 + 1, seed), lattice(x0 + 1, y0 + 1, seed), fx);
        return (float) lerp(top, bottom, fy);
    }

    /** The value at a lattice point, from a hash of the point and the seed. */
    private static double lattice(long x, long y, long seed) {
        long h = x * 0x9E3779B97F4A7C15L ^ y * 0xC2B2AE3D27D4EB4FL ^ seed * 0x165667B19E3779F9L;
        h = (h ^ (h >>> 31)) * 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        return (h >>> 11) * 0x1.0p-53 * 2 - 1;
    }

    private static double smooth(double t) {
        return t * t * (3 - 2 * t);
    }

    private static double lerp(double a, double b, double t) {
        return a + (b - a) * t;
    }
}
