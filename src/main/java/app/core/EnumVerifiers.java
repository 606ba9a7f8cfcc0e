package app.core;

/** The checks that a settings message schema names for its enum fields: a single value, or a list of values. */
public enum EnumVerifiers {
    VALUE_VERIFIER,
    LIST_VALUE_VERIFIER
}
