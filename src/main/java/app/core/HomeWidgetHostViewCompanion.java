package app.core;

/** Companion of {@link HomeWidgetHostView}; it holds no members. */
public final class HomeWidgetHostViewCompanion {
}
