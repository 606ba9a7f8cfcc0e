package dralalio.launcher.util;

import java.util.Locale;

/**
 * Where the user's country was found: the Play billing country, the SIM or the network. serialized
 * is its part of the stored "country|method|timestamp" value.
 */
public enum CountryDetectionMethod {
    GOOGLE_PLAY_SERVICES,
    SIM,
    NETWORK;

    private final String serialized = name().toLowerCase(Locale.ROOT);

    public String getSerialized() {
        return serialized;
    }
}
