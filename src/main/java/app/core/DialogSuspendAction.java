/*
 * A suspend lambda of three arguments that runs a dialog button's action, picked by kind. create
 * ignores its holder and view arguments, copies the stored arguments into a fresh instance with
 * the new completion, and runs invoke at once. invoke saves the privacy switches for SAVE_PRIVACY.
 */
package app.core;

/**
 * Dialog button actions. Made with the privacy settings' view model and its two switch flags, it
 * saves the switches ("save preferences": marketing, then functional analytics).
 */
public final class DialogSuspendAction extends SuspendLambdaBase implements SuspendFunction3 {
    public static final int SAVE_PRIVACY = -1;

    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DialogSuspendAction(Object first, Object second, Continuation2 completion, int kind) {
        // This constructor leaves third null.
        this(first, second, null, completion, kind);
    }

    public DialogSuspendAction(PrivacySettingsViewModel viewModel, ActiveFlag marketingEnabled, ActiveFlag functionalEnabled, Continuation2 completion) {
        this(viewModel, marketingEnabled, functionalEnabled, completion, SAVE_PRIVACY);
    }

    private DialogSuspendAction(Object first, Object second, Object third, Continuation2 completion, int kind) {
        super(3, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        // Any kind other than SAVE_PRIVACY falls to default, which reports to ErrorLog and returns
        // null instead of Unit.
        switch (kind) {
            case SAVE_PRIVACY: {
                PrivacySettingsViewModel viewModel = (PrivacySettingsViewModel) first;
                // The marketing flag is written before the functional analytics flag, each from
                // its ActiveFlag's value at the time of the click.
                viewModel.setMarketingAnalyticsEnabled(((ActiveFlag) second).value);
                viewModel.setAnalyticsEnabled(((ActiveFlag) third).value);
                return Unit.INSTANCE;
            }
            default:
                ErrorLog.report();
                return null;
        }
    }

    @Override
    public Object create(Object holder, Object view, Object completion) {
        return new DialogSuspendAction(first, second, third, (Continuation2) completion, kind).invoke(Unit.INSTANCE);
    }
}
