package dralalio.launcher.savesystem;

import java.util.Locale;

/**
 * Whether the onboarding shows its paywall step (DEFAULT) or skips it, read from remote config by its serialized form (the lower-case name); an
 * absent, blank or unknown value gives the reader's fallback.
 */
public enum OnboardingPaywallVariant implements app.core.SerializedEnum {
    FALLBACK,
    DEFAULT,
    SKIP,
    ;

    private final String serialized = name().toLowerCase(Locale.ROOT);

    @Override
    public String getSerialized() {
        return serialized;
    }
}
