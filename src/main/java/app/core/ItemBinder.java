package app.core;

/**
 * The listener that a list hands to its rows' clicks (ViewItem.onItemClick and the names the rows
 * write it under), shared through the app's container; the lists' ItemEvent.
 */
public class ItemBinder implements ItemEvent {
    /** The rows that a section binds into this list (BaseSectionController.bindItems), in order. */
    public final java.util.ArrayList<Object> rows = new java.util.ArrayList<>();

    /** Adds one row of a section. */
    public void add(Object row) {
        rows.add(row);
    }
}
