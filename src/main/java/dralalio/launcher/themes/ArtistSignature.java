package dralalio.launcher.themes;

/** An artist's signature, an artist image resource; its Factory is what its serializer (ProviderSwitch) loads first. */
public final class ArtistSignature {
    public static final Factory Factory = new Factory();

    public static final class Factory {
    }
}
