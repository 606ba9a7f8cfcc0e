package app.core;

/** Holds the current value of an event. */
public interface EventSignal {
    /** The item that the signal holds now (HolderWrapper keeps it); none by default. */
    default AppEntry getHolder() {
        return null;
    }

    /** Sets the item that the signal holds; a signal that keeps none refuses. */
    default void setHolder(AppEntry value) {
        throw new UnsupportedOperationException();
    }

    /** The item that the event holds now (ReferenceHolder keeps one); an event that holds none gives null. */
    default AppEntry getValue() {
        return null;
    }

    /** Replaces the item that the event holds; an event that holds none keeps nothing. */
    default void setValue(AppEntry value) {
    }
}
