package app.core;

/** The kind of value that a TypeDescriptor describes. */
public enum ValueKind {
    INT
}
