package app.core;

/** The definition that DefinitionFactory builds for any id without its own case, after resolving the section host's dependencies; it holds nothing. */
public final class DefaultStub {
    public DefaultStub() {
    }
}
