package app.core;

/** The database's store of collections (saved and loaded item lists). */
public abstract class CollectionPresenter {
}
