package app.core;

/** The backend client settings as DefinitionFactory2 25 hands them out (made with the default configuration). */
public final class ListSerializer {
    public final RetryPolicy policy;

    public ListSerializer(RetryPolicy policy) {
        this.policy = policy;
    }
}
