package app.core;

/** The connection configuration that DefinitionFactory2 10 makes once the application is set up; it holds nothing of its own. */
public final class ConnectionConfig {
}
