package app.core;

/** How many events the log dropped, and why (DroppedEventsEncoder writes both). */
public final class EventsDroppedData {
    public final long eventsDroppedCount;
    public final IntEnum reason;

    public EventsDroppedData(long eventsDroppedCount, IntEnum reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
