package app.core;

/** The companion of OverlapClockView; it holds no members. */
public final class OverlapClockCompanion {
}
