package app.core;

/** The one variant of the onboarding step that ValueConverter2's kind four registers. */
public final class KindFourVariant implements CallContext {
    public static final KindFourVariant INSTANCE = new KindFourVariant();

    @Override
    public String getId() {
        return "default";
    }
}
