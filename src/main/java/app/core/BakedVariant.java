package app.core;

/**
 * Chooses an experiment's onboarding variant; BakedVariantLoader keeps the choice. The choosers are
 * the app's one-argument functions (ActionHandler), called with the experiment.
 */
public interface BakedVariant {
    /** The chosen variant, as a VariantSelection. */
    Object load(VariantKey key);
}
