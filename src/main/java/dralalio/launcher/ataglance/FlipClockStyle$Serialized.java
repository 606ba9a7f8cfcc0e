package dralalio.launcher.ataglance;

/**
 * The flip clock's style as it is stored: two of its fields are colour sources (IndexedValueProvider 6, 7).
 * Only its companion is read (IndexedValueProvider, which gives its fields' serializers).
 */
public final class FlipClockStyle$Serialized {
    public static final Companion Companion = new Companion();

    /** The companion, read to have the class initialized. */
    public static final class Companion {
    }
}
