/*
 * Turns a failed purchase into a user response, either an asynchronous handling step or a built
 * error message. handleError sends error code 17 to the account-merge report when the remote flag
 * allows it. Every other error goes through the pricing chain together with the current session.
 * buildErrorMessage is static and separate: it assembles a styled message and reports whether that
 * message holds the clock-settings hint.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.PvException;

public final class PurchaseErrorHandler {
    public final PurchaseScreenArgs host;
    public final PurchaseRepository billing;
    public final AnimationConfig logger;
    public final ReportHandler callbacks;
    public final ErrorResolver resolver;

    public final ChainHost pricing;

    public final AccountProvider errorHandler2;
    public final AnalyticsConsentStore analytics;

    public PurchaseErrorHandler(PurchaseScreenArgs host, ErrorResolver resolver, PurchaseRepository billing, AnalyticsConsentStore analytics, AccountProvider errorHandler2, AnimationConfig logger, ChainHost pricing, ReportHandler callbacks) {
        this.host = host;
        this.billing = billing;
        this.errorHandler2 = errorHandler2;
        this.resolver = resolver;
        this.analytics = analytics;
        this.logger = logger;
        this.pricing = pricing;
        this.callbacks = callbacks;
    }

    public final Object handleError(
            Context ctx,
            View view,
            PvException exception,
            SuspendLambdaBase continuation
    ) {
        if (exception.errorCode == 17) {
            final Boolean maybeBool = this.host.config.getBool("show_merge_account_questionnaire");
            // A missing flag counts as true, so the merge questionnaire is shown unless the config
            // turns it off.
            boolean mergeActivate = maybeBool != null ? maybeBool : true;

            if (mergeActivate) {
                final PurchaseDetails purchase = exception.purchase;


                Object result = ((PurchaseReportBuilder) callbacks).reportAttachFailure(
                        ctx,
                        exception,
                        purchase,
                        view,
                        continuation
                );


                // Passes the coroutine suspend marker through unchanged so the caller suspends;
                // any completed result is reduced to Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }

        // Reached for code 17 when the flag is off, as well as for every other error code.
        Failure2 failure = ((dralalio.launcher.niagarald.LauncherContext) errorHandler2).getSession();

        Object result = this.pricing.process(
                ctx, view,
                analytics, exception, failure,
                exception.purchase,
                this.resolver, this.logger, continuation
        );


        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }


    public static FlaggedValue buildErrorMessage(Context context, PvException exception) {
        boolean isClockHint = false;
        SpannableStringBuilder message = new SpannableStringBuilder();

        int code = exception.errorCode;
        // Code 2 gets the time message followed by a clickable span that opens clock settings;
        // only this branch sets the flag to true.
        if (code == 2) {
            message.append((CharSequence) context.getString(R.string.purchase_failed_time));
            message.append(' ');
            ClockSettingsAction clockAction = new ClockSettingsAction(context, 3);
            message.append(context.getText(R.string.analytics_request_open_clock_settings), new ActionSpan(1, clockAction), 0);
            isClockHint = true;
        } else {
            message.append((CharSequence) context.getString(R.string.purchase_failed_unknown));
            message.append(' ');
            message.append((CharSequence) context.getString(R.string.purchase_failed_contact_developer));
            // Two newlines leave a blank line between the generic text and the exception details
            // appended below.
            message.append('\n');
            message.append('\n');

            CharSequence payload = ErrorReporter3.format(exception, null, 3);
            if (FeatureFlags.debugEnabled) {
                SpannableString spannable = SpannableString.valueOf(payload);
                payload = spannable;
                // The range spans the whole payload, so the span covers every character of the
                // details.
                CodeRange range = new CodeRangeSpec(0, payload.length(), 1);
                // In debug builds the details are set in monospace.
                spannable.setSpan(BoldSpanFactory.create(), 0, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            message.append(payload);
        }

        // Whatever the error code, an unacknowledged purchase adds a refund notice after a blank
        // line.
        if (exception.purchase.isAcknowledged() == false) {
            message.append("\n\n");
            message.append((CharSequence) context.getString(R.string.purchase_not_completed_refund));
        }

        // The flag lets the caller tell the clock hint apart from the generic failure message.
        return new FlaggedValue(message, isClockHint);
    }
}
