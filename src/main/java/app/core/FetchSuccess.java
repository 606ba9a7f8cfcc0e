package app.core;

/** A style fetch that went through: its job, which holds the fetched pack style, or null when it found none. */
public final class FetchSuccess extends FetchResult {
    public final JobHandle subscriber;

    public FetchSuccess(JobHandle subscriber) {
        this.subscriber = subscriber;
    }
}
