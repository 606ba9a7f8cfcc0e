package app.core;

/**
 * A coroutine's job as the app's code names it: kotlinx.coroutines' Job. A job that fetches an app's icon pack
 * style (FetchSuccess.subscriber) also holds the fetched style and whether the fetch may be tried again; a plain job
 * has no style and is not tried again.
 */
public interface JobHandle extends kotlinx.coroutines.Job {
    default String getPackJson() {
        return null;
    }

    default boolean isRetryable() {
        return false;
    }
}
