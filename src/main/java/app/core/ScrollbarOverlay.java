package app.core;

/** What the section scrollbar shows over the list (its overlay field); no file shows one or its members. */
public interface ScrollbarOverlay {
}
