package app.core;

/** Gives a snapshot of its state; implementations name the method snapshot, getSnapshot or getPayload. */
public interface Snapshotable {

    default Object snapshot() {
        return getSnapshot();
    }

    default Object getSnapshot() {
        return getPayload();
    }

    /** ObjectHolder's name for it. */
    default Object getPayload() {
        return snapshot();
    }
}
