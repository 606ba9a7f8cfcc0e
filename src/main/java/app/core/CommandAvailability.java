package app.core;

/** Who may run a secret command: anyone, or only internal builds. */
public enum CommandAvailability {
    PUBLIC,
    INTERNAL_ONLY
}
