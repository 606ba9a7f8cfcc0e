package app.core;

/** A service in the DI container that start-up resolves once, so that it exists from the start. */
public class ActionContext {
}
