package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding step whose one variant is the default one (ValueConverter2 kind ten). */
public final class LabelKey implements Filter {
    public static final LabelKey KEY = new LabelKey();
    public static final List STEPS = Arrays.asList(KindTenVariant.INSTANCE);

    @Override
    public String getId() {
        return "label";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
