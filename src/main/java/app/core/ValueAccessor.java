package app.core;

public interface ValueAccessor {
    Constants getHandler();

    /** The value handed to it (the app options screen hands it the entry it resolved). */
    Object getValue();

    void setValue(Object value);

    Object convert(Continuation2 cont);

    /**
     * The boxed return types let implementations return null.
     */
    Double asDouble();

    Boolean asBoolean();
}
