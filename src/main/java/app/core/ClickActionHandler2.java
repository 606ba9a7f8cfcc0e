/*
 * Routes clicks from many screens through one listener. The case index fixed at construction picks
 * a branch, and each time a click arrives the two untyped arguments are cast to whatever that
 * branch needs. Most branches hand work to a coroutine job, a presenter or a view model, while a
 * few change state directly, such as restoring text or moving a screen up a level. The first-start
 * branch is the longest: it accepts terms once, settles analytics consent, marks first start
 * complete, stores the icon pack and then moves the onboarding on. Index values without their own
 * case fall into the default branch.
 */
package app.core;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.util.exception.PvException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

public final class ClickActionHandler2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 through 15 have their own case and every other value,
     * negative ones included, runs the default branch.
     */
    public final int caseIndex;
    /**
     * Must be of the type that the case for caseIndex casts it to, or the click fails with a
     * ClassCastException; the same holds for secondArg.
     */
    public final Object firstArg;
    public final Object secondArg;

    public ClickActionHandler2(int caseIndex, Object firstArg, Object secondArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (caseIndex) {
            case 0:
                AccessDeniedActivity accessDeniedActivity = (AccessDeniedActivity) firstArg;
                TextView defaultLauncherSet = (TextView) secondArg;
                AccessDeniedCompanion accessDeniedCompanion = AccessDeniedActivity.Companion;
                // Fetches the prompt from the activity's scope by looking up the ActionSink class,
                // then runs the click as a job on the prompt's own scope with the text view passed
                // in.
                DefaultLauncherPrompt m = (DefaultLauncherPrompt) CoroutineLauncher.getScope(accessDeniedActivity).get(ClassLookup.classOf(ActionSink.class), null, null);
                CoroutineLauncher.launch(m.scope, null, 0, new PromptClickJob(m, defaultLauncherSet, null, 1), 3);
                return;
            case 1:
                ItemScope itemScope = (ItemScope) firstArg;
                ItemSelection itemSelection = (ItemSelection) secondArg;
                // The selection work is launched as a job in the item scope instead of running
                // inside the click.
                CoroutineLauncher.launch(itemScope.scope, null, 0, new SelectionJob(itemScope, itemSelection, null, 11), 3);
                return;
            case 2:
                ItemScope itemScope2 = (ItemScope) firstArg;
                ErrorWrapper errorWrapper = (ErrorWrapper) secondArg;
                // Shows the wrapped exception using the item scope's context.
                AnimationConfig.showError(itemScope2.context, errorWrapper.exception);
                return;
            case 3:
                ActiveFlag activeFlag = (ActiveFlag) firstArg;
                FirstStartFragment firstStartFragment = (FirstStartFragment) secondArg;
                // Only the first click accepts the terms
                if (!activeFlag.value) {
                    ((HapticFeedbackHelper) firstStartFragment.getAnimationSpec()).performAdaptiveHaptic(view, true);
                    // Set right after the haptic feedback and before any other step, so a second
                    // click finds the flag true and does nothing.
                    activeFlag.value = true;
                    StartupController startupController = firstStartFragment.getViewModel();
                    startupController.termsAccepted = true;
                    AcceptTermsStep acceptTermsStep = AcceptTermsStep.INSTANCE;
                    // Logs the accept event with the button as its source.
                    Analytics.logEvent(5, 4, "accept_terms", "button_accept");
                    TermsMigrationController termsMigrationController = startupController.router;
                    // The router accepts whatever migration target it currently holds.
                    termsMigrationController.acceptMigrationTarget(termsMigrationController.migrationTarget);
                    OnboardingStore onboardingStore = startupController.onboardingStore;
                    LegacyMigrationPref legacyMigrationPref = onboardingStore.analyticsPreferencesPref;
                    ConsentProperty consentProperty = OnboardingStore.delegatedProperties[0];
                    // The stored analytics choices are a JSON string, decoded below with the
                    // class's own serializer.
                    String str = (String) legacyMigrationPref.getValue();
                    OnboardingAnalyticsPreferences onboardingAnalyticsPreferences;
                    if (str != null) {
                        // Any decode exception is swallowed and treated like a missing value, so
                        // broken stored data never stops the terms flow.
                        try {
                            onboardingAnalyticsPreferences = (OnboardingAnalyticsPreferences) onboardingStore.json.decode(str,
                                    (KSerializer) OnboardingAnalyticsPreferences.Companion.serializer());
                        } catch (Exception e) {
                            onboardingAnalyticsPreferences = null;
                        }
                    } else {
                        onboardingAnalyticsPreferences = null;
                    }
                    // With nothing usable stored, a warning is logged and preferences built with
                    // both flags false are used, so the consent update that follows always gets
                    // two values.
                    if (onboardingAnalyticsPreferences == null) {
                        AppLog.INSTANCE.warn("Analytics preferences are not set when accepting terms");
                        onboardingAnalyticsPreferences = new OnboardingAnalyticsPreferences(false, false);
                    }
                    ((AnalyticsConsentManager) startupController.navigator).updateAnalyticsCollection(onboardingAnalyticsPreferences.analyticsEnabled, onboardingAnalyticsPreferences.crashReportingEnabled);
                    // Marks first start complete and subscribes a listener built on the view model
                    // to that result.
                    startupController.firstStartState.setCompleted(true).subscribe(new ValueListener(0, startupController));
                    ActionController actionController = (ActionController) startupController.owner;
                    // Saves, under the SelectedIconPack key, the id of the pack that
                    // resolveIconPack returns for the current icon pack.
                    String str2 = ActionController.resolveIconPack(actionController.getIconPack()).id;
                    actionController.preferenceStore.putString("SelectedIconPack", str2);
                    kotlinx.coroutines.Job updateJob = firstStartFragment.getStageJob();
                    // No stage job, or one that has finished, means playback can start at once; a
                    // job still running instead leads to a fade sequence launched in the
                    // fragment's scope.
                    if (updateJob == null || updateJob.isCompleted()) {
                        firstStartFragment.startPlaybackIfReady();
                        return;
                    }
                    CoroutineScope fragmentScope = firstStartFragment.scope;
                    CoroutineLauncher.launch(fragmentScope, null, 0, new ViewFadeSequence(0, null, firstStartFragment), 3);
                    return;
                }
                return;
            case 4:
                FullScreenVideoFragment fullScreenVideoFragment = (FullScreenVideoFragment) firstArg;
                Context context = (Context) secondArg;
                // The tap is recorded on the fragment before the settings screen is opened.
                fullScreenVideoFragment.hasTappedTryItOut = true;
                SettingsActivity.Companion.openSettings(context, view, null);
                return;
            case 5:
                ItemListAdapter itemListAdapter = (ItemListAdapter) firstArg;
                CoroutineScopeHolder viewHolder2 = (CoroutineScopeHolder) secondArg;
                // itemFor can return null for the holder; then the click does nothing.
                ViewItem viewItem = itemListAdapter.itemFor(viewHolder2);
                if (viewItem != null) {
                    viewItem.onItemClick((ItemBinder) itemListAdapter.listener, viewHolder2, view);
                    return;
                }
                return;
            case 6:
                EditText editText = (EditText) firstArg;
                String oldText = (String) secondArg;
                // Puts the previous text back and selects all of it, so the next typing replaces
                // it whole.
                editText.setText(oldText);
                editText.selectAll();
                return;
            case 7:
                TrackedScreen trackedScreen = (TrackedScreen) firstArg;
                HelpScreenState helpState = (HelpScreenState) secondArg;
                // Steps the tracked screen up one level by replacing its parent with the parent's
                // parent; with no parent it stays put.
                TrackedScreen parent = trackedScreen.parent;
                if (parent != null) {
                    trackedScreen.parent = parent.parent;
                }
                // Invalidates the help state whether or not the screen moved.
                helpState.invalidate();
                return;
            case 8:
                PurchasePresenter purchaseSheetWithLevel = (PurchaseSheetWithLevel) firstArg;
                Position adapterPosition = (Position) secondArg;
                // Cases 8, 15 and the default all select the clicked plan (the position's current
                // plan) in the sheet's billing data, as ButtonClickListener does.
                purchaseSheetWithLevel.navigator.select(adapterPosition.current);
                return;
            case 9:
                CoroutineScopeHolder viewHolder22 = (CoroutineScopeHolder) firstArg;
                PageProvider pageProvider = (PageProvider) secondArg;
                // A position of -1 is skipped, so items.get is never called with it.
                int position = viewHolder22.getAdapterPosition();
                if (position != -1) {
                    ((ViewItem) pageProvider.items.get(position)).onItemClick(pageProvider.listener, viewHolder22, view);
                    return;
                }
                return;
            case 10:
                ThemeEditorFragment themeEditorFragment = (ThemeEditorFragment) firstArg;
                View iconView = (View) secondArg;
                WallpaperViewModel viewModel = (WallpaperViewModel) themeEditorFragment.viewModelLazy.getValue();
                // Captures the icon view and the fragment for the pick callback.
                IconPickCallback iconPickCallback = new IconPickCallback(1, iconView, themeEditorFragment);
                BatchSettings batchSettings = viewModel.batchSettings;
                ActionLambda actionLambda = new ActionLambda(28, iconPickCallback);
                ScreenTracker screenTracker = (ScreenTracker) batchSettings;
                // The icon pick opens as a screen of the view model's batch settings rather than running here.
                screenTracker.openScreen(actionLambda);
                return;
            case 11:
                ThemePreviewAdapter themePreviewAdapter = (ThemePreviewAdapter) firstArg;
                // A theme card's restriction chip (ThemeCardViewHolder): the themes screen in front says why.
                if (secondArg instanceof ThemeRestriction) {
                    ((dralalio.launcher.themes.ThemesActivity) ActivityTracker.currentActivity()).showRestriction(secondArg);
                    return;
                }
                // Any second argument that is not a restriction is taken to be a wallpaper.
                WallpaperInfo wallpaper = (WallpaperInfo) secondArg;
                WallpaperStoreApi wallpaperStoreApi = themePreviewAdapter.wallpaperStore;
                // With no wallpaper store attached the click is ignored.
                if (wallpaperStoreApi != null) {
                    wallpaperStoreApi.select(wallpaper);
                    return;
                }
                return;
            case 12:
                ThemeBindItem themeBindItem = (ThemeBindItem) firstArg;
                ThemePreviewAdapter themePreviewAdapter2 = (ThemePreviewAdapter) secondArg;
                ArtistInformation it = themeBindItem.artistInformation;
                // Without artist information nothing changes; with it, the theme holder's settings
                // are updated through a lambda carrying that information.
                if (it != null) {
                    BatchSettings.update(themePreviewAdapter2.themeHolder.settings, new b.CaseLambda(12, it));
                    return;
                }
                return;
            case 13:
                ThemeCardViewHolder themeCardViewHolder = (ThemeCardViewHolder) firstArg;
                ThemePreviewAdapter themePreviewAdapter3 = (ThemePreviewAdapter) secondArg;
                Throwable th = themeCardViewHolder.error;
                // Only a holder that carries an error shows it, using the adapter's context.
                if (th != null) {
                    AnimationConfig.showError(themePreviewAdapter3.context, th);
                    return;
                }
                return;
            case 14:
                PurchasePresenter featureSheet = (FeatureSheet) firstArg;
                PvException pvException = (PvException) secondArg;
                // Runs in the scope tied to the sheet's activity, giving the job the sheet, the
                // clicked view and the exception.
                CoroutineLauncher.launch(Checks.scopeFor(featureSheet.activity), null, 0, new CoroutineLambda(featureSheet, view, pvException, null, 19), 3);
                return;
            case 15:
                PurchasePresenter proPurchaseButtonPresenter = (ProPurchaseButtonPresenter) firstArg;
                Position adapterPosition2 = (Position) secondArg;
                proPurchaseButtonPresenter.navigator.select(adapterPosition2.current);
                return;
            // Any index not matched above ends up here.
            default:
                PurchasePresenter proPurchaseBanner = (ProPurchaseBanner) firstArg;
                Position adapterPosition3 = (Position) secondArg;
                proPurchaseBanner.navigator.select(adapterPosition3.current);
                return;
        }
    }
}
