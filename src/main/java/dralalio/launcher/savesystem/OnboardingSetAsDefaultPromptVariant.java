package dralalio.launcher.savesystem;

import java.util.Locale;

/**
 * Which set-as-default prompt the onboarding shows, read from remote config by its serialized form (the lower-case name); an
 * absent, blank or unknown value gives the reader's fallback.
 */
public enum OnboardingSetAsDefaultPromptVariant implements app.core.SerializedEnum {
    DEFAULT,
    ;

    private final String serialized = name().toLowerCase(Locale.ROOT);

    @Override
    public String getSerialized() {
        return serialized;
    }
}
