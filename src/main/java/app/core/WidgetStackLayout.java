package app.core;

/** Lays out the widgets of a widget stack. */
public interface WidgetStackLayout {
}
