/*
 * Holds two constants; loading the class also passes "UnfinishedWorkListener" to
 * ResourceHolder2.register.
 */
package app.core;

public abstract class WorkConstants {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        ResourceHolder2.register("UnfinishedWorkListener");

        // 60 × 60 × 1000 gives 3,600,000 ms, which is one hour.
        TIMEOUT_MS = 60 * 60 * 1000;
    }
    public static final long TIMEOUT_MS;
}
