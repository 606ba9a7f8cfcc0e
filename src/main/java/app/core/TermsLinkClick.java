package app.core;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The action of a legal link in a terms text (the first-start screen, the new-terms dialog): kind 0
 * opens the privacy policy, any other kind the terms of service, through the opener. terms is what
 * the caller knows of the terms the text is about.
 */
public final class TermsLinkClick implements Function1<View, Object> {
    public static final String PRIVACY_POLICY_URL = "https://legal.vendor.example/privacy-policy";
    public static final String TERMS_OF_SERVICE_URL = "https://legal.vendor.example/terms-of-service";

    public final Context context;
    public final Object terms;
    public final LinkOpener opener;
    public final int kind;

    public TermsLinkClick(Context context, Object terms, LinkOpener opener, int kind) {
        this.context = context;
        this.terms = terms;
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public Object invoke(View view) {
        String url = kind == 0 ? PRIVACY_POLICY_URL : TERMS_OF_SERVICE_URL;
        return opener.invoke(context, ServerHosts.url(url));
    }
}
