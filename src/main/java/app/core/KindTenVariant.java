package app.core;

/** The one variant of the onboarding step that ValueConverter2's kind ten registers. */
public final class KindTenVariant implements CallContext {
    public static final KindTenVariant INSTANCE = new KindTenVariant();

    @Override
    public String getId() {
        return "default";
    }
}
