package app.core;

/** The state of the item that a kind 6 selection handler is made for (not kept). */
public interface ItemState {
}
