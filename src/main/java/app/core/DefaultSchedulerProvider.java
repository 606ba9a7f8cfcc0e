/*
 * Singleton call context whose id is "default" and whose dispatcher is always the shared
 * DefaultFilter instance.
 */
package app.core;

public final class DefaultSchedulerProvider implements CallContext {

    public static final DefaultSchedulerProvider INSTANCE = new DefaultSchedulerProvider();

    public static final DefaultFilter DEFAULT_DISPATCHER = DefaultFilter.INSTANCE;

    @Override
    public final String getId() {
        return "default";
    }

    @Override
    public final Filter getDispatcher() {
        return DEFAULT_DISPATCHER;
    }
}
