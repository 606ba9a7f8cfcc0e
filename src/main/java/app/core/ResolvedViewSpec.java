package app.core;

/** What a ViewSpec resolves to for one request: the spec with the request's context and options. */
public final class ResolvedViewSpec implements ResolvedResult {
    public final RequestContext context;
    public final RequestOptions options;
    public final ViewSpec spec;

    public ResolvedViewSpec(RequestContext context, RequestOptions options, ViewSpec spec) {
        this.context = context;
        this.options = options;
        this.spec = spec;
    }
}
