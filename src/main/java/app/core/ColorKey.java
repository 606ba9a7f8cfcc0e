/*
 * Names the alphabet tutorial by a fixed id and returns one shared two-entry step list on every
 * call.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

/** The onboarding's alphabet tutorial step (OnboardingAlphabetTutorialVariant). */
public final class ColorKey implements Filter {
    public static final ColorKey KEY = new ColorKey();
    /**
     * The default entry comes first, then the skip entry; Arrays.asList makes the list fixed-size.
     */
    public static final List STEPS = Arrays.asList(AlphabetDefaultEntry.INSTANCE, AlphabetSkipEntry.INSTANCE);

    @Override
    public String getId() {
        return "alphabet_tutorial";
    }

    @Override
    public List getSteps() {
        return STEPS;
    }
}
