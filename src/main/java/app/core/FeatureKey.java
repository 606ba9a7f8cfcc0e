package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding's paywall step (OnboardingPaywallVariant): OnboardingPaywallController provides its variants (HelpKey, OnboardingKey); OnboardingConfigBlock reads it as StyleKey.KEY. */
public final class FeatureKey implements Filter {
    public static final FeatureKey INSTANCE = new FeatureKey();
    public static final List STEPS = Arrays.asList(PaywallDefaultEntry.INSTANCE, PaywallSkipEntry.INSTANCE);

    @Override
    public String getId() {
        return "paywall";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
