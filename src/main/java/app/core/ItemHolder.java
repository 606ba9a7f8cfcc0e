package app.core;

/** A holder of an item that ItemUpdater.addItem works on (DispatchedContinuation.receiver). */
public class ItemHolder {
}
