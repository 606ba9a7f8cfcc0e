package dralalio.launcher.ataglance;

/** The at-a-glance tile's stored information; its Companion is what its serializer (ProviderSwitch 12) loads first. */
public final class AtAGlanceInfo {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
