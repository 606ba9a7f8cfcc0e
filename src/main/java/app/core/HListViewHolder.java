package app.core;

/** A DAO whose insert (OpcodeTask 21) writes a ListEntry row; its adapter comes from whoever builds it. */
public final class HListViewHolder {
    public final InsertAdapter<ListEntry> handler;

    public HListViewHolder(InsertAdapter<ListEntry> handler) {
        this.handler = handler;
    }
}
