package app.core;

/** The request error handler that ControllerHost is built with (a DI key). */
public interface RequestErrorHandler {
}
