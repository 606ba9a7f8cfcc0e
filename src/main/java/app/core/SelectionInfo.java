package app.core;

/** The current selection that a SelectionListener receives. */
public final class SelectionInfo {
}
