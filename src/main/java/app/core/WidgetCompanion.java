package app.core;

/** Companion of {@link WidgetPreviewRequest}; it holds no members. */
public final class WidgetCompanion {
}
