package app.core;

/** A background worker's job: its id and the configuration (its tracer) that it runs with. */
public final class WorkerJob {
    public final String id;
    public final Configuration configuration;

    public WorkerJob(String id, Configuration configuration) {
        this.id = id;
        this.configuration = configuration;
    }

    /** What the job runs with: the tracer of its trace sections. */
    public static final class Configuration {
        public final TraceHelper tracer;

        public Configuration(TraceHelper tracer) {
            this.tracer = tracer;
        }
    }
}
