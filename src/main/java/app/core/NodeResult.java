package app.core;

/** What a NodeFactory resolves to for one request: the spec with the request's context and options. */
public final class NodeResult implements ResolvedResult {
    public final RequestContext context;
    public final RequestOptions options;
    public final NodeFactory spec;

    public NodeResult(RequestContext context, RequestOptions options, NodeFactory spec) {
        this.context = context;
        this.options = options;
        this.spec = spec;
    }
}
