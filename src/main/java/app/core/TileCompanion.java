package app.core;

/** Companion of {@link HomeTilesAdapter}. */
public final class TileCompanion {
}
