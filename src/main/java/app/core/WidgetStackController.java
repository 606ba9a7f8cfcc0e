package app.core;

/** Chooses which widget of a widget stack is shown. */
public interface WidgetStackController {
}
