package app.core;

/** The one variant of the onboarding step that ValueConverter2's kind seven registers. */
public final class KindSevenVariant implements CallContext {
    public static final KindSevenVariant INSTANCE = new KindSevenVariant();

    @Override
    public String getId() {
        return "default";
    }
}
