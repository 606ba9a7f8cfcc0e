package app.core;

public final class NodeFactory implements ResultResolver {
    public final NodeProvider factory;

    public NodeFactory(String callingPackage, DefaultNodeProvider factory) {
        this.factory = factory;
    }

    @Override
    public final ResolvedResult resolve(RequestContext context, RequestParams params, RequestOptions options) {
        // Each call returns a new NodeResult that holds this factory.
        return new NodeResult(context, options, this);
    }
}
