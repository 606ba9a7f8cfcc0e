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
}
