package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding's tips step (OnboardingTipsVariant): legacy tips or feature discovery. */
public final class OrderKey implements ThemeStateKey {
    public static final OrderKey KEY = new OrderKey();
    public static final List STEPS = Arrays.asList(LegacyTipsEntry.INSTANCE, FeatureDiscoveryEntry.INSTANCE);

    @Override
    public String getId() {
        return "tips";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
