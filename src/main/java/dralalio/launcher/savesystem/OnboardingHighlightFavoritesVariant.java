package dralalio.launcher.savesystem;

import java.util.Locale;

/**
 * How the onboarding highlights the favourites: with a cutout, or not at all, read from remote config by its serialized form (the lower-case name); an
 * absent, blank or unknown value gives the reader's fallback.
 */
public enum OnboardingHighlightFavoritesVariant implements app.core.SerializedEnum {
    FALLBACK,
    CUTOUT,
    SKIP,
    ;

    private final String serialized = name().toLowerCase(Locale.ROOT);

    @Override
    public String getSerialized() {
        return serialized;
    }
}
