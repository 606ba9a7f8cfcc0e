package app.core;

/** The address of a terms version's privacy policy (LambdaDispatcher 20); one policy page serves every version. */
public final class PolicyUrls {
    private PolicyUrls() {
    }

    public static String urlFor(StateEnum policy) {
        return ServerHosts.url(TermsLinkClick.PRIVACY_POLICY_URL);
    }
}
