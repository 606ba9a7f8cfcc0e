/*
 * Maps a stage number fixed at construction to one onboarding step. apply reads that stage's
 * configured variant from the AppConfig2 through AppUtils and registers the matching singleton
 * entry with the incoming VariantRegistry. It then returns a VariantSelection around that same
 * entry. Index 0 is tips, 1 paywall and 2 highlight favorites; every other value, negative ones
 * included, is the alphabet tutorial. An unmatched variant is reported to ErrorLog and yields null
 * without registering anything.
 */
package app.core;

import dralalio.launcher.savesystem.OnboardingAlphabetTutorialVariant;
import dralalio.launcher.savesystem.OnboardingHighlightFavoritesVariant;
import dralalio.launcher.savesystem.OnboardingPaywallVariant;
import dralalio.launcher.savesystem.OnboardingTipsVariant;

/**
 * Resolves the configured variant of one onboarding stage, hands the matching step
 * to the request and wraps it in a VariantSelection.
 */
public final class OnboardingVariantAction implements ActionHandler {
    /**
     * Passed unchanged to the AppUtils readers, so the variant is read again on each apply call
     * rather than cached.
     */
    public final AppConfig2 context;
    /**
     * Chooses the branch taken in apply and cannot change after construction.
     */
    public final int variantIndex;

    public OnboardingVariantAction(AppConfig2 context, int variantIndex) {
        this.context = context;
        this.variantIndex = variantIndex;
    }

    @Override
    public final Object apply(Object request) {
        // Each branch casts the request to VariantRegistry, so any other type throws
        // ClassCastException. A null variant throws NullPointerException at its enum switch.
        switch (variantIndex) {
            // Tips stage: LEGACY and FEATURE_DISCOVERY each register and wrap their own entry.
            // Registration happens before the wrapper is built, so the registry already holds the
            // entry by the time apply returns.
            case 0: {
                VariantRegistry req = (VariantRegistry) request;
                OnboardingTipsVariant variant = AppUtils.readTipsVariant(context);
                CallContext entry;
                switch (variant) {
                    case LEGACY -> {
                        entry = LegacyTipsEntry.INSTANCE;
                        req.register(entry);
                    }
                    case FEATURE_DISCOVERY -> {
                        entry = FeatureDiscoveryEntry.INSTANCE;
                        req.register(entry);
                    }
                    // Reached by any enum constant not named above; the caller gets null instead
                    // of a selection and the registry is left unchanged.
                    default -> {
                        ErrorLog.report();
                        return null;
                    }
                }
                return new VariantSelection(entry);
            }
            // Paywall stage, same pattern, with DEFAULT and SKIP as the handled variants.
            case 1: {
                VariantRegistry req = (VariantRegistry) request;
                OnboardingPaywallVariant variant = AppUtils.readPaywallVariant(context);
                CallContext entry;
                switch (variant) {
                    case DEFAULT -> {
                        entry = PaywallDefaultEntry.INSTANCE;
                        req.register(entry);
                    }
                    case SKIP -> {
                        entry = PaywallSkipEntry.INSTANCE;
                        req.register(entry);
                    }
                    default -> {
                        ErrorLog.report();
                        return null;
                    }
                }
                return new VariantSelection(entry);
            }
            case 2: {
                VariantRegistry req = (VariantRegistry) request;
                OnboardingHighlightFavoritesVariant variant = AppUtils.readHighlightFavoritesVariant(context);
                CallContext entry;
                switch (variant) {
                    case CUTOUT -> {
                        // CUTOUT uses the CutoutShape singleton as its entry, registered and
                        // wrapped like the others.
                        entry = CutoutShape.INSTANCE;
                        req.register(entry);
                    }
                    case SKIP -> {
                        entry = HighlightSkipEntry.INSTANCE;
                        req.register(entry);
                    }
                    default -> {
                        ErrorLog.report();
                        return null;
                    }
                }
                return new VariantSelection(entry);
            }
            // Catches every index other than 0 to 2, so out-of-range values still resolve to the
            // alphabet tutorial.
            default: {
                VariantRegistry req = (VariantRegistry) request;
                OnboardingAlphabetTutorialVariant variant = AppUtils.readAlphabetTutorialVariant(context);
                CallContext entry;
                switch (variant) {
                    case DEFAULT -> {
                        entry = AlphabetDefaultEntry.INSTANCE;
                        req.register(entry);
                    }
                    case SKIP -> {
                        entry = AlphabetSkipEntry.INSTANCE;
                        req.register(entry);
                    }
                    default -> {
                        ErrorLog.report();
                        return null;
                    }
                }
                return new VariantSelection(entry);
            }
        }
    }
}
