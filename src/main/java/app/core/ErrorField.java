package app.core;

/**
 * A field of an error report: its string form or its message.
 */
public enum ErrorField {
    STRING,
    MESSAGE
}
