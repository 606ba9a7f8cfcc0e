package app.core;

import java.util.Collections;
import java.util.List;

/**
 * The onboarding step whose one variant is the default one (EventKey.DEFAULT, ValueConverter2 kind
 * five); SchedulerConfig provides it. KEY and DEFAULT are the one step under the names its callers use.
 */
public final class ScopeKey2 implements Filter {
    public static final ScopeKey2 KEY = new ScopeKey2();
    public static final ScopeKey2 DEFAULT = KEY;
    public static final List STEPS = Collections.singletonList(EventKey.DEFAULT);

    @Override
    public String getId() {
        return "scope";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
