package app.core;

/** The one variant of the onboarding flow's final "completed" step. */
public final class CompletedItem implements CallContext {
    public static final CompletedItem INSTANCE = new CompletedItem();

    @Override
    public String getId() {
        return "completed";
    }

    @Override
    public Filter getScreen() {
        return CompletedFilter.INSTANCE;
    }
}
