package app.core;

/**
 * The context that a response is parsed in, of the kind its caller names (5 the default priority of a
 * request, 8 a lesson's progress, 21 a location request); the no-argument form has kind 0.
 */
public final class ParseContext {
    public final int kind;

    public ParseContext(int kind) {
        this.kind = kind;
    }

    public ParseContext() {
        this(0);
    }
}
