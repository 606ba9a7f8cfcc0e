/*
 * Holds a shared instance, a default SpringSpec and a FallbackSink, each built once when the class
 * loads.
 */
package app.core;

public final class Services {
    public static final Services instance = new Services();
    public static final androidx.compose.animation.core.SpringSpec defaultRegistry = ErrorReporter3.create(null, 7);
    public static final FallbackSink fallbackSink = new FallbackSink();
}
