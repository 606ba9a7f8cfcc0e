package app.core;

/** What a plans screen's launch block starts (OpcodeTask 1); no file shows its members, so it declares none. */
public interface Launcher {
}
