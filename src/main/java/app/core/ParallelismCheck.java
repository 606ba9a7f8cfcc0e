package app.core;

/** The check that a dispatcher's limited parallelism is a positive number of threads. */
public final class ParallelismCheck {
    private ParallelismCheck() {
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
