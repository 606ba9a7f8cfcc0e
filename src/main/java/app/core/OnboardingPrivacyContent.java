/*
 * Fragment that renders the web onboarding screen through a composer and forwards analytics
 * preference choices to a shared onboarding view model. It also commits a transaction adding
 * itself unless the onboarding arguments are already on the flow's last step, its state is saved,
 * or it is not added.
 */
package app.core;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

public final class OnboardingPrivacyContent extends ComposeContentFragment {
    public static final OnboardingPrivacyCompanion Companion = new OnboardingPrivacyCompanion();
    /**
     * Both view models come from this fragment's view model store, looked up by class.
     */
    public final OnboardingViewModel viewModel = (OnboardingViewModel) CoroutineLauncher.viewModelStoreOf(this).get(DurationMath.find(OnboardingViewModel.class), null, null);
    public final TermsMigrationController controller = (TermsMigrationController) CoroutineLauncher.viewModelStoreOf(this).get(DurationMath.find(TermsMigrationController.class), null, null);
    public final LazyValue lazyValue = LazyValues.of(1, new LazyInitializer(7, this));

    @Override
    public final void renderContent(int flags, ComposeContext composer) {
        composer.startRestartGroup(-2037095147);
        // The mask gets 4 when the composer reports this fragment changed, otherwise 2, then is
        // OR'd with the caller's flags; for example flags 0 with no change gives 2, so the lowest
        // two bits equal 2 and shouldExecute receives false as its second argument.
        int changedFlags = (composer.changed(this) ? 4 : 2) | flags;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            OnboardingScreens.webOnboardingScreen(ComposableLambdas.rememberLambda(1817916037,
                    new ContentLambda(this), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // Reached on both branches, so every startRestartGroup is matched by an end.
        PendingState scope = composer.endRestartGroup();
        if (scope != null) {
            // re-runs this content with the original flags
            scope.updateScope = new ContentLambda(this, flags);
        }
    }

    public final void setPreferences(OnboardingAnalyticsPreferences onboardingAnalyticsPreferences) {
        this.viewModel.savePreferences(onboardingAnalyticsPreferences);
    }

    @Override
    public final void commitTransaction() {
        // Set before any early return, so it stays true even when nothing is committed.
        this.commitPending = true;
        CallArgs arguments = this.viewModel.arguments;
        if ((arguments != null && arguments.step == arguments.flow.lastStep) || this.isStateSaved || !isAdded()) {
            return;
        }
        ListHolder cachedSource = getCachedSource();
        FragmentTransactionHelper fragmentTransactionHelper = new FragmentTransactionHelper(cachedSource);
        fragmentTransactionHelper.add(this);
        if (!fragmentTransactionHelper.added) {
            fragmentTransactionHelper.backStackAllowed = false;
            fragmentTransactionHelper.manager.commit(fragmentTransactionHelper, true);
            return;
        }
        // A helper already marked as added to the back stack raises an illegal-state error instead
        // of committing.
        Preconditions.illegalState("This transaction is already being added to the back stack");
    }
}
