/*
 * Resolver that ignores the composition argument and returns a NodeResult built from the context,
 * options and this object, which holds the given node provider.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public final class NodeFactory implements ResultResolver {
    public final NodeProvider factory;

    public NodeFactory(String callingPackage, DefaultNodeProvider factory) {
        this.factory = factory;
    }

    @Override
    public final ResolvedResult resolve(RequestContext context, LottieComposition params, RequestOptions options) {
        return new NodeResult(context, options, this);
    }
}
