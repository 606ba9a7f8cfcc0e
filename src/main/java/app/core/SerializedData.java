package app.core;

/**
 * Data of an operation in its stored form, kept with the error it ended in.
 */
public interface SerializedData {
}
