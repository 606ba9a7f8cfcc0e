package app.core;

/** Companion of {@link RotaryDial}; it holds no members. */
public final class DialCompanion {
}
