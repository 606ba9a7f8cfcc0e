package app.core;

/** Gives the sort settings that are in force. */
public interface SortModeSource {
    SortSettings getSortMode();
}
