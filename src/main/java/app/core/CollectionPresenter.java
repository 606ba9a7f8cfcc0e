package app.core;

import java.util.function.BiFunction;

/**
 * The database's store of collections (saved and loaded item lists): its writer and its reader, set
 * by whoever builds the DAO (DialogContinuation 8/9 run them on the block's connection).
 */
public abstract class CollectionPresenter {
    /** Inserts a collection's rows. */
    public InsertAdapter dispatcher;
    /** Reads what a query asks for on the given connection. */
    public BiFunction<DatabaseAccess, CollectionQuery, Object> loader;
}
