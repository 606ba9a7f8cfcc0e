package app.core;

import java.util.ArrayList;

/** Something that HostObservers register with (the activity-result buffer, for one). */
public abstract class ObserverHost {

    public final Observers observers = new Observers();

    /** The observers of one host, in the order they registered. */
    public static final class Observers {

        public final ArrayList<HostObserver> items = new ArrayList<>();

        /** Adds the observer and tells it that it is attached. */
        public void register(HostObserver observer) {
            items.add(observer);
            observer.onAttach();
        }

        /** Takes the observer out; it is told nothing more. */
        public void unregister(HostObserver observer) {
            items.remove(observer);
        }
    }
}
