package app.core;

/** The IO dispatcher's thread limit, as kotlinx.coroutines sets it: its system property, else 64 or the core count. */
public final class SchedulerLimits {
    public static final int maxIoParallelism = Integer.getInteger("kotlinx.coroutines.io.parallelism",
            Math.max(64, Runtime.getRuntime().availableProcessors()));

    private SchedulerLimits() {
    }
}
