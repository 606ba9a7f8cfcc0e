package app.core;

/**
 * Takes the item changes of a job (DialogAction 18 emits the key of each row that its rebuild removes);
 * IconPackState keeps them for the model that reloads the items.
 */
public interface Emitter {
    Object emit(Object item);
}
