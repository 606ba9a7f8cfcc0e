package app.core;

/** The companion of ResourceIconItem. */
public final class ResourceIconItemCompanion {
}
