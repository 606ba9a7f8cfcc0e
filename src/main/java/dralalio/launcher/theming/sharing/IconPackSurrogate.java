package dralalio.launcher.theming.sharing;

/**
 * A shared theme's icon pack as it is written: its pack is an IconPackOption (IndexedValueProvider 19).
 * Only its companion is read (IndexedValueProvider, which gives its fields' serializers).
 */
public final class IconPackSurrogate {
    public static final Companion Companion = new Companion();

    /** The companion, read to have the class initialized. */
    public static final class Companion {
    }
}
