package app.core;

/** The companion of MinimalistTextClockView; it holds no members. */
public final class TextClockCompanion {
}
