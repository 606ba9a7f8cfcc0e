package dralalio.launcher.backend.takeout.model;

/** Answer of a refused takeout request; its Companion is what its serializers (SerializerFactory2) load first. */
public final class TakeoutRequestErrorResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
