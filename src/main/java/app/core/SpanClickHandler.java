package app.core;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A small function chosen by kind. Kind 18 turns one byte of a digest into two lowercase hex
 * digits (PurchaseDetails.describe joins them into the order identifier's digest). Kind 19, the "learn more" link of
 * the privacy settings' essential analytics row (PrivacyPageAction), called with the clicked view: it opens the help
 * article on the app's analytics.
 */
public final class SpanClickHandler implements Function1<Object, Object> {
    public final int kind;

    public SpanClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 18:
                return String.format(Locale.ROOT, "%02x", (Byte) value);
            case 19:
                HelpLinks.openUrl(((android.view.View) value).getContext(), PrivacyController.LEARN_MORE.toString());
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
