package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding step whose one variant is the default one (ValueConverter2 kind six); OnboardingConfigBlock names it ModeKey.KEY, a name the first commit also gives its settings key. */
public final class ModeStep implements Filter {
    public static final ModeStep KEY = new ModeStep();
    public static final List STEPS = Arrays.asList(KindSixVariant.INSTANCE);

    @Override
    public String getId() {
        return "mode";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
