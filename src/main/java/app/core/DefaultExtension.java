package app.core;

/** The marker of a TypeKey that carries no marker of its own. */
public final class DefaultExtension {
    private DefaultExtension() {
    }
}
