package app.core;

import java.util.Collections;
import java.util.List;

/** The onboarding step whose one variant is the default one (DefaultOnboardingStep). */
public final class DefaultStepFilter implements Filter {
    public static final DefaultStepFilter INSTANCE = new DefaultStepFilter();

    @Override
    public String getId() {
        return "default";
    }

    @Override
    public List getSteps() {
        return Collections.singletonList(DefaultOnboardingStep.INSTANCE);
    }
}
