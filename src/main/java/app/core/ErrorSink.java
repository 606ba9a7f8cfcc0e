package app.core;

/** Records a failure to load something from an address (a video's URL) with its error. */
public interface ErrorSink {
    void record(String url, Exception error);
}
