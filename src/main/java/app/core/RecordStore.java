package app.core;

/**
 * A DAO of StoredRecord rows with two inserts: handler (OpcodeTask's default branch) and dao (DialogAction 15).
 * Their statements come from whoever builds it.
 */
public class RecordStore {
    public final InsertAdapter<StoredRecord> handler;
    public final InsertAdapter<StoredRecord> dao;

    public RecordStore(InsertAdapter<StoredRecord> handler, InsertAdapter<StoredRecord> dao) {
        this.handler = handler;
        this.dao = dao;
    }
}
