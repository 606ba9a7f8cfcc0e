package app.core;

/** A DAO whose insert (DialogAction's default branch) writes a list of rows; its adapter comes from whoever builds it. */
public final class BatchStore {
    public final InsertAdapter<Object> dao;

    public BatchStore(InsertAdapter<Object> dao) {
        this.dao = dao;
    }
}
