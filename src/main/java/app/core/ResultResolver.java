/*
 * Contract that turns a request context, a LottieComposition and options into a ResolvedResult.
 */
package app.core;

import com.airbnb.lottie.LottieComposition;

public interface ResultResolver {
    ResolvedResult resolve(RequestContext requestContext, LottieComposition composition, RequestOptions options);
}
