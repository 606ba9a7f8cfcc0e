package app.core;

/** The scope that an effect holder launches its job in: a job of its own under the context's job, in that context. */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static CoroutineJob create(JobContext context) {
        return new LaunchedJob(context, true);
    }
}
