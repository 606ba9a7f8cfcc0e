package app.core;

/** Receives the clicks on a list's items; a list adapter hands its listener to the items under this type. */
public interface ItemEvent {
}
