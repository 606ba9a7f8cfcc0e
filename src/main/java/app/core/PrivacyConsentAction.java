package app.core;

/**
 * The "accept all" (kind 0) and "refuse" (kind 1) buttons of the privacy settings sheet: both
 * analytics switches of the consent store are turned on or off.
 */
public final class PrivacyConsentAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final PrivacySettingsViewModel viewModel;
    public final int kind;

    public PrivacyConsentAction(PrivacySettingsViewModel viewModel, Continuation2 completion, int kind) {
        super(3, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        boolean enabled = kind == 0;
        viewModel.setMarketingAnalyticsEnabled(enabled);
        viewModel.setAnalyticsEnabled(enabled);
        return Unit.INSTANCE;
    }

    @Override
    public Object create(Object holder, Object view, Object completion) {
        return new PrivacyConsentAction(viewModel, (Continuation2) completion, kind).invoke(Unit.INSTANCE);
    }
}
