package app.core;

/**
 * The listener that a list hands to its rows' clicks (ViewItem.onItemClick and the names the rows
 * write it under), shared through the app's container; the lists' ItemEvent.
 */
public class ItemBinder implements ItemEvent {
}
