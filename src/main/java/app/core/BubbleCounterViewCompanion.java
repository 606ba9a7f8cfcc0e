package app.core;

/** Companion of {@link BubbleCounterView}; it holds no members. */
public final class BubbleCounterViewCompanion {
}
