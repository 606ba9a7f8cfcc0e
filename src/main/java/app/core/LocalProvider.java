package app.core;

/** The values that a composition provides to the code it runs: its context and its host view. */
public enum LocalProvider {
    CONTEXT,
    VIEW
}
