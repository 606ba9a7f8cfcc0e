package dralalio.launcher.themes;

import app.core.SerialTypeKey;

import kotlinx.serialization.KSerializer;

/** The companion of an artist's image resource, shared through ImageResourceHolder.companion. */
public final class ArtistImageResource$Companion {
    public static final ArtistImageResource$Companion INSTANCE = new ArtistImageResource$Companion();

    private ArtistImageResource$Companion() {
    }

    /** An artist's image is stored by its address, as a string. */
    public KSerializer serializer() {
        return SerialTypeKey.INSTANCE;
    }
}
