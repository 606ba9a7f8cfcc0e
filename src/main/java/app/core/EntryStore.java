package app.core;

/**
 * The settings entries' DAO: two inserts of StoredEntry rows, handler (OpcodeTask 15/16: one or many) and dao
 * (DialogAction 27). Their statements come from whoever builds it.
 */
public final class EntryStore {
    public final InsertAdapter<StoredEntry> handler;
    public final InsertAdapter<StoredEntry> dao;

    public EntryStore(InsertAdapter<StoredEntry> handler, InsertAdapter<StoredEntry> dao) {
        this.handler = handler;
        this.dao = dao;
    }
}
