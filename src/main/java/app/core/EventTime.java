package app.core;

/** When a row's event stops being current: the time in milliseconds after which its row is refreshed. */
public final class EventTime {
    public long expiresAt;
}
