package app.core;

public interface ValueAccessor {
    Constants getHandler();

    Object convert(Continuation2 cont);

    /**
     * The boxed return types let implementations return null.
     */
    Double asDouble();

    Boolean asBoolean();
}
