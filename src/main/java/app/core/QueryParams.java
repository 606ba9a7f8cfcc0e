package app.core;

/** Parameters of a query that hands on to the object it wraps (ObjectHolder kind 5 holds the delegate). */
public final class QueryParams {
    public final Object delegate;

    public QueryParams(Object delegate) {
        this.delegate = delegate;
    }
}
