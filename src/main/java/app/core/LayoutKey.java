package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding step whose one variant is the default one (ValueConverter2 kind nine). */
public final class LayoutKey implements Filter {
    public static final LayoutKey KEY = new LayoutKey();
    public static final List STEPS = Arrays.asList(KindNineVariant.INSTANCE);

    @Override
    public String getId() {
        return "layout";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
