package dralalio.launcher.backend.analytics.singular.model;

/** A Singular event's parameters; its Companion is what its serializers (SerializerFactory2) load first. */
public final class SingularEventParameters {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
