package dralalio.launcher.analytics;

/**
 * An analytics event as the event validator writes it: its parameters are a map of strings (IndexedValueProvider 5).
 * Only its companion is read (IndexedValueProvider, which gives its fields' serializers).
 */
public final class FirebaseEventValidator$EventDto {
    public static final Companion Companion = new Companion();

    /** The companion, read to have the class initialized. */
    public static final class Companion {
    }
}
