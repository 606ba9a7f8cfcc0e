/*
 * Maps each OnboardingHighlightFavoritesVariant ordinal to a switch case number: CUTOUT to 1, SKIP
 * to 2, any other constant to 0.
 */
package app.core;

import dralalio.launcher.savesystem.OnboardingHighlightFavoritesVariant;

public abstract class OnboardingVariantSwitchMap {
    public static final int[] $SwitchMap$dralalio$launcher$savesystem$OnboardingHighlightFavoritesVariant;

    static {
        int[] map = new int[OnboardingHighlightFavoritesVariant.values().length];
        try {
            // If a constant is missing from the enum at runtime, the NoSuchFieldError is ignored
            // and its slot stays 0.
            map[OnboardingHighlightFavoritesVariant.CUTOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OnboardingHighlightFavoritesVariant.SKIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dralalio$launcher$savesystem$OnboardingHighlightFavoritesVariant = map;
    }
}
