package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** The events that a calendar list shows when it may not query the calendar: a copy of those it stored last. */
public final class EventFallback {
    private EventFallback() {
    }

    public static Object handle(Object storedEvents) {
        return storedEvents == null ? new ArrayList<>() : new ArrayList<>((Collection<?>) storedEvents);
    }
}
