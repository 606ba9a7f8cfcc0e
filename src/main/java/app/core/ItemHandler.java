package app.core;

/** Handles one item of a channel: invoked with the item and the continuation of the frame that hands it over. */
public interface ItemHandler extends TwoArgFunction {
}
