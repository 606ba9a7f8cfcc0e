package app.core;

/**
 * A restored text span style (the style of a run of text, of a link and its focused, hovered and
 * pressed states); its saver hands it back as it was saved.
 */
public final class SpanStyleSpec {
}
