/*
 * Names one onboarding step by its fixed id and offers its two outcomes as one shared list.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding's highlight-favourites step (OnboardingHighlightFavoritesVariant): cut out or skipped. */
public final class SizeKey implements Filter {
    public static final SizeKey KEY = new SizeKey();
    /**
     * Holds cutout first, then skip; every getSteps call returns this same list.
     */
    public static final List STEPS = Arrays.asList(CutoutShape.INSTANCE, HighlightSkipEntry.INSTANCE);

    @Override
    public String getId() {
        return "highlight_favorites";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
