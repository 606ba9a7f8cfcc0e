package app.core;

/**
 * The service type under which the contact-the-developer host is handed out (support mails about
 * purchases, shares of the app).
 */
public interface ChainHost {
    /**
     * Handles a purchase that could not be attached (a compiled suspend call: the continuation last;
     * COROUTINE_SUSPENDED while it waits).
     */
    /** Offers text to the developer under title (a support mail), from view in context. */
    void show(android.content.Context context, String title, String text, android.view.View view);

    /** show under the name that the help and settings screens' contact buttons call: a mail with subject and body. */
    default void send(android.content.Context context, String subject, String body, android.view.View view) {
        show(context, subject, body, view);
    }

    Object process(android.content.Context context, android.view.View view, AnalyticsConsentStore analytics,
            dralalio.launcher.util.exception.PvException exception, Failure2 session, PurchaseDetails purchase,
            ErrorResolver resolver, AnimationConfig logger, kotlin.coroutines.Continuation continuation);

    /** process under the name that its compiled continuation (ContinuationImpl2) calls it by. */
    default Object invoke(android.content.Context context, android.view.View view, AnalyticsConsentStore analytics,
            dralalio.launcher.util.exception.PvException exception, Failure2 session, PurchaseDetails purchase,
            ErrorResolver resolver, AnimationConfig logger, kotlin.coroutines.Continuation continuation) {
        return process(context, view, analytics, exception, session, purchase, resolver, logger, continuation);
    }
}
