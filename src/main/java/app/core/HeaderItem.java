package app.core;

/** Marks the header of a list: its item and its view holder; neither is dragged nor filtered. */
public interface HeaderItem {
}
