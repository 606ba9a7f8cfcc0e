package dralalio.launcher.backend.categorization.model;

/** The categorization service's answer about apps; its Companion is what its serializers (ProviderSwitch 2, 3) load first. */
public final class AppInfoResponse {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
