package app.core;

import android.app.PendingIntent;

/**
 * A requested review flow: the intent that shows the review dialog, or, for an in-app review that
 * shows nothing, only that flag.
 */
public final class PromptRequest extends RateResult {
    public final PendingIntent confirmationIntent;
    public final boolean inAppReview;

    public PromptRequest(PendingIntent confirmationIntent, boolean inAppReview) {
        this.confirmationIntent = confirmationIntent;
        this.inAppReview = inAppReview;
    }
}
