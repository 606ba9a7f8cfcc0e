package app.core;

/** What the collection store's loader reads: the collection of the given id (DialogContinuation 9). */
public final class CollectionQuery {
    public final long collectionId;

    public CollectionQuery(long collectionId) {
        this.collectionId = collectionId;
    }
}
