package app.core;

/**
 * Makes request bodies; DEFAULT is the shared factory (ApiRequests.postEmpty).
 */
public final class BodyFactory {
    public static final BodyFactory DEFAULT = new BodyFactory();

    private BodyFactory() {
    }
}
