package app.core;

/** The one variant of the onboarding step that ValueConverter2's kind nine registers. */
public final class KindNineVariant implements CallContext {
    public static final KindNineVariant INSTANCE = new KindNineVariant();

    @Override
    public String getId() {
        return "default";
    }
}
