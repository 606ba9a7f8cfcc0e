package dralalio.launcher.themes;

/** The companion of an artist's image resource, shared through ImageResourceHolder.companion. */
public final class ArtistImageResource$Companion {
    public static final ArtistImageResource$Companion INSTANCE = new ArtistImageResource$Companion();

    private ArtistImageResource$Companion() {
    }
}
