package app.core;

/**
 * The item store that the container hands out under this type (ActionCoordinator, ViewModelHolder and
 * WidgetHostManager take it; WidgetHostManager casts it to ItemStoreImpl for its members). Its DAO role: handler
 * inserts a StoredItem row (OpcodeTask 17), with the statement of whoever builds the store.
 */
public class ItemStore {
    public final InsertAdapter<StoredItem> handler;

    public ItemStore(InsertAdapter<StoredItem> handler) {
        this.handler = handler;
    }
}
