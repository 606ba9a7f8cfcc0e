package app.core;

/** The one variant of the accept-terms step of the onboarding flow. */
public final class AcceptTermsEntry implements CallContext {
    public static final AcceptTermsEntry INSTANCE = new AcceptTermsEntry();

    @Override
    public String getId() {
        return "accept_terms";
    }

    @Override
    public Filter getScreen() {
        return AcceptTermsStep.INSTANCE;
    }
}
