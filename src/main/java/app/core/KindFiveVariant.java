package app.core;

/** The one variant of the onboarding step that ValueConverter2's kind five registers. */
public final class KindFiveVariant implements EventKey {
    public static final KindFiveVariant INSTANCE = new KindFiveVariant();

    @Override
    public String getId() {
        return "default";
    }
}
