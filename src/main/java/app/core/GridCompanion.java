package app.core;

/** Companion of {@code HomeTabletGridLayoutManager}; it holds no members. */
public final class GridCompanion {
}
