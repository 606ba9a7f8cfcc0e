package app.core;

/** Gives a snapshot of its state; implementations name the method snapshot or getSnapshot. */
public interface Snapshotable {

    default Object snapshot() {
        return getSnapshot();
    }

    default Object getSnapshot() {
        return snapshot();
    }
}
