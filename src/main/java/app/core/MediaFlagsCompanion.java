package app.core;

/** The companion of MediaFlags; it holds no members. */
public final class MediaFlagsCompanion {
}
