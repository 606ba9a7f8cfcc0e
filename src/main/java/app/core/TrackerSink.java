package app.core;

/** Told of each image that a sync hands on. */
public interface TrackerSink {
    void onItem(ImageHolder item);
}
