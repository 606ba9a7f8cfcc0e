package dralalio.launcher.savesystem;

import java.util.Locale;

/**
 * Which tips step the onboarding runs: the legacy tips or feature discovery, read from remote config by its serialized form (the lower-case name); an
 * absent, blank or unknown value gives the reader's fallback.
 */
public enum OnboardingTipsVariant implements app.core.SerializedEnum {
    FALLBACK,
    LEGACY,
    FEATURE_DISCOVERY,
    ;

    private final String serialized = name().toLowerCase(Locale.ROOT);

    @Override
    public String getSerialized() {
        return serialized;
    }
}
