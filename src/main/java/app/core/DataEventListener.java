package app.core;

/** Told of the media now playing (a DataEvent; null when none plays), as NotificationDotsManager passes it on. */
public interface DataEventListener {
    void onDataEvent(DataEvent event);
}
