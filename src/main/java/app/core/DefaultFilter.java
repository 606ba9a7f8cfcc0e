package app.core;

import java.util.Collections;
import java.util.List;

/** The onboarding step whose one variant is the default one (DefaultSchedulerProvider). */
public final class DefaultFilter implements Filter {
    public static final DefaultFilter INSTANCE = new DefaultFilter();

    @Override
    public String getId() {
        return "default";
    }

    @Override
    public List getSteps() {
        return Collections.singletonList(DefaultSchedulerProvider.INSTANCE);
    }
}
