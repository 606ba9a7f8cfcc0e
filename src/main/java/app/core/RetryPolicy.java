package app.core;

/** The backend's HTTP client settings, made from a configuration (DefinitionFactory2 9 and 25). */
public final class RetryPolicy {
    public final ListBuilder config;

    public RetryPolicy(ListBuilder config) {
        this.config = config;
    }
}
