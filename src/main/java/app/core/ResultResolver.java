package app.core;

/**
 * Turns a request context, composition and options into one resolved result.
 */
public interface ResultResolver {
    ResolvedResult resolve(RequestContext requestContext, AnimationComposition composition, RequestOptions options);
}
