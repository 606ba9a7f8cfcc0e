/*
 * Singleton EventExtension whose static initializer creates a name for
 * messagingClientEventExtension; onMessage throws whatever ResolverUtils.unsupported builds.
 */
package app.core;

public final class MessagingEventExtension implements EventExtension {

    public static final MessagingEventExtension INSTANCE = new MessagingEventExtension();

    static {
        EventExtensionName.of("messagingClientEventExtension");
    }

    @Override
    public final void onMessage(Object obj, Object obj2) {
        throw ResolverUtils.unsupported(obj);
    }
}
