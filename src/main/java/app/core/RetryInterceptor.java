package app.core;

/** An interceptor that the backend client's configuration adds to its requests; kind tells the interceptors apart. */
public final class RetryInterceptor {
    public final int kind;

    public RetryInterceptor(int kind) {
        this.kind = kind;
    }
}
