package app.core;

/** Which launcher app an app record stands for; MAIN is the launcher's own entry. */
public enum AppKind {
    MAIN
}
