package app.core;

/** Reads and writes one bound field. */
public class FieldAccessor {
}
