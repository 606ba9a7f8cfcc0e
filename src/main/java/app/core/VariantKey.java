package app.core;

/** The experiment whose variant a BakedVariant is asked to choose. */
public final class VariantKey {
    public final Filter experiment;

    public VariantKey(Filter experiment) {
        this.experiment = experiment;
    }
}
