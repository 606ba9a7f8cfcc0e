package app.core;

/** Companion of {@link AbstractFastScroller}; it holds no members. */
public final class FastScrollerCompanion {
}
