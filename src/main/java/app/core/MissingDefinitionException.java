package app.core;

/**
 * A definition that the container cannot build because a value it needs was never declared (the
 * Android Context when androidContext() was not called). Koin's own MissingAndroidContextException
 * extends Throwable, which Java code cannot throw unchecked from a definition, hence this type.
 */
public final class MissingDefinitionException extends RuntimeException {
    public final int kind;

    public MissingDefinitionException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
