package app.core;

/** A holder of an item that ItemUpdater.addItem works on (DispatchedContinuation.receiver). */
public class ItemHolder {
    /** What the held item's data comes from (DialogContinuation 15 refreshes its repository). */
    public Object data;
    /** The item it holds (WidgetListSection's drag and drop). */
    public AppEntry item;
}
