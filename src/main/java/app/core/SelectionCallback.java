package app.core;

/**
 * Called when the selection of a sheet changes: with the sheet, the action and the selected items.
 */
public interface SelectionCallback {
    Object invoke(Object sheet, Object action, Object selected);
}
