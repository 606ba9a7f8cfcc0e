package app.core;

import java.util.ArrayList;

/** The theme editor's service; listeners subscribe to its events' dispatcher (the search screen does at start). */
public class ThemeEditor {
    public final Events events = new Events();

    /** The editor's events. */
    public static final class Events {
        public final Dispatcher dispatcher = new Dispatcher();
    }

    /** Holds the subscribers of the editor's events, in the order they subscribed. */
    public static final class Dispatcher {
        public final ArrayList<Object> subscribers = new ArrayList<>();

        public void subscribe(Object subscriber) {
            subscribers.add(subscriber);
        }
    }
}
