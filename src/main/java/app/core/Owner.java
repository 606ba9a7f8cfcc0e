package app.core;

/**
 * The database's store of app rows (icons, sort modes): its writers, set by whoever builds the DAO
 * (DialogContinuation 5-7 run them on the block's connection).
 */
public abstract class Owner {
    /** Inserts app rows (save) and one icon row (apply, its row id). */
    public InsertAdapter dispatcher;
    /** Deletes a sort mode's row. */
    public UpdateAdapter remover;
}
