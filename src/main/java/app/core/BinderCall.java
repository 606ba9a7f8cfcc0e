package app.core;

/**
 * A call made on a connected service client (recipient) that completes the task handed with it
 * (payload), as CurveType and ProxyHolder make theirs.
 */
public interface BinderCall {
    void accept(Object recipient, Object payload);
}
