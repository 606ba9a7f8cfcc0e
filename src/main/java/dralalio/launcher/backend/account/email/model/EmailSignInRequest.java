package dralalio.launcher.backend.account.email.model;

/**
 * The body of an account sign-in by e-mail, beside the Google sign-in requests (IndexedValueProvider 2, as 11 and 12 for those).
 * Only its companion is read (IndexedValueProvider, which gives its fields' serializers).
 */
public final class EmailSignInRequest {
    public static final Companion Companion = new Companion();

    /** The companion, read to have the class initialized. */
    public static final class Companion {
    }
}
