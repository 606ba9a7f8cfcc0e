package app.core;

/** What a LayoutSpec resolves to for one request: the spec with the request's context and options. */
public final class LayoutResult implements ResolvedResult {
    public final RequestContext context;
    public final RequestOptions options;
    public final LayoutSpec spec;

    public LayoutResult(RequestContext context, RequestOptions options, LayoutSpec spec) {
        this.context = context;
        this.options = options;
        this.spec = spec;
    }
}
