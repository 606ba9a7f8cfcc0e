package app.core;

/** Where an error happened, as an ErrorHandler is told. */
public interface ErrorContext {
}
