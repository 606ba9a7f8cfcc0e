package app.core;

/** A DAO whose insert (OpcodeTask 14) writes a collection of rows; its adapter comes from whoever builds it. */
public final class CollectionStore {
    public final InsertAdapter<Object> buffer;

    public CollectionStore(InsertAdapter<Object> buffer) {
        this.buffer = buffer;
    }
}
