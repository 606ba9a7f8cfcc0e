package app.core;

/** Companion of {@link IconSpan}. */
public final class IconSpanCompanion {
}
