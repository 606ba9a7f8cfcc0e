package app.core;

/** The one variant of the onboarding step that ValueConverter2's kind six registers. */
public final class KindSixVariant implements CallContext {
    public static final KindSixVariant INSTANCE = new KindSixVariant();

    @Override
    public String getId() {
        return "default";
    }
}
