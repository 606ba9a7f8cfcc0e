package app.core;

/** The icon setting that keeps the system's icons. */
public final class SystemIconSetting {
}
