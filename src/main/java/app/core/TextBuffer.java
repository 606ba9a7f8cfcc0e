package app.core;

/** The panel text that a {@link PanelLayoutParams} carries for its view. */
public class TextBuffer {
}
