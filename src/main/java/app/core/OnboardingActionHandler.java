/*
 * Runs one of several onboarding actions against a shared OnboardingController, chosen by the
 * branch number fixed at construction, so one class serves many callbacks. Most branches record
 * progress by setting a bit mask through setFlag, then open a screen or dialog, launch a coroutine
 * or submit a preference edit. Branches 5 and 13 build new handlers of this class for branches 10
 * and 9 and show them, wrapped in a RequestForwarder, through the dispatcher. Branches 9 and 10
 * are the only ones returning a dialog instead of VoidResult.INSTANCE.
 */
package app.core;

import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

public final class OnboardingActionHandler implements SuspendFunction {

    /**
     * Selects the case in invoke; values 0 to 13 have their own case and any other value falls to
     * the default.
     */
    public final int branch;
    public final OnboardingController flagStore;

    public OnboardingActionHandler(OnboardingController onboardingController, int switchingField) {
        this.branch = switchingField;
        this.flagStore = onboardingController;
    }

    @Override
    public final Object invoke(Object page, Object view) {
        int i = this.branch;
        VoidResult unit = VoidResult.INSTANCE;
        OnboardingController onboardingController = this.flagStore;
        switch (i) {
            case 0:
                onboardingController.setFlag(true, 16384L);
                // Uses the stored bundle mask when the key is present and the built-in default
                // mask when it is absent, then hands each set bit to a branch-18
                // OnboardingFlagHandler.
                Long l = onboardingController.userPrefs.getLong("pro_onboarding_bundle_flags");
                FlagBits.forEachBit(l != null ? l.longValue() : 369665L, new OnboardingFlagHandler(onboardingController, 18));
                break;
            case 1:
                onboardingController.setFlag(true, 131072L);
                ((ProPurchaseController) ((DependencyScope) Checks.container().registry.rootScope).get(ClassRefs.of(ProPurchaseController.class), null, null)).openPurchaseScreen((View) view, 1);
                break;
            case 2:
                onboardingController.setFlag(true, 524288L);
                ActivityStarter.start(ThemesActivity.Companion, (View) view, 0, 6);
                break;
            case 3:
                ActionDispatcher7.dispatch(onboardingController.dispatcher, new DialogAction(24, onboardingController, (View) view));
                break;
            case 4:
                DisclosureObserver worker = onboardingController.flagObserver;
                Checks.launch(worker.registry, null, 0, new LauncherSuspendLambda3(worker, null, 0), 3);
                break;
            case 5:
                // Builds a branch-10 handler, whose dialog gets true as its last argument; the
                // flag is set only after show has been called.
                RequestForwarder dialogRequest = new RequestForwarder(new OnboardingActionHandler(onboardingController, 10));
                ActionDispatcher7.show(onboardingController.dispatcher, dialogRequest);
                onboardingController.setFlag(true, 32L);
                break;
            case 6:
                SharedPreferenceStore preferenceStore = (SharedPreferenceStore) ((DependencyScope) Checks.container().registry.rootScope).get(ClassRefs.of(SharedPreferenceStore.class), null, null);
                PropertyRef[] delegatedProperties = SharedPreferenceStore.delegatedProperties;
                PreferenceEdit preferenceEdit = new PreferenceEdit(20);
                preferenceStore.updates.submit(new EditWrapper(preferenceEdit));
                onboardingController.setFlag(true, 1048576L);
                break;
            case 7:
                onboardingController.setFlag(true, 64L);
                Analytics2.track(AnalyticsEvent.Companion, "onboarding_open_bundle");
                Long storedFlags = onboardingController.userPrefs.getLong("onboarding_bundle_flags");
                // Masking keeps only bits inside 0x100338; e.g. the default 56 masked stays 56, so
                // bits 8, 16 and 32 are cleared and the loop stops at bit 64.
                long bundleFlags = (storedFlags != null ? storedFlags.longValue() : 56L) & 0x100338L;
                // Clears every flag bit that is part of the bundle
                for (int index = 0; index < 64; index++) {
                    long bit = 1L << index;
                    // Stops early once the bit exceeds the mask, since no higher bit can be set.
                    if (bit > bundleFlags && bundleFlags >= 0L) {
                        break;
                    }
                    if ((bit & bundleFlags) == bit) {
                        onboardingController.setFlag(false, bit);
                    }
                }
                break;
            case 8:
                onboardingController.setFlag(true, 128L);
                break;
            case 9:
                // Here page must be a RequestForwarder and view an ActivityBase, or the casts
                // throw ClassCastException.
                final RequestForwarder dialogRequest2 = (RequestForwarder) page;
                final ActivityBase baseActivity = (ActivityBase) view;
                return new AlphabetOnboardingDialog(baseActivity, dialogRequest2, onboardingController.dialogs, false);
            case 10:
                final RequestForwarder dialogRequest3 = (RequestForwarder) page;
                final ActivityBase baseActivity2 = (ActivityBase) view;
                return new AlphabetOnboardingDialog(baseActivity2, dialogRequest3, onboardingController.dialogs, true);
            case 11:
                // Records the event and flag for any button except NEUTRAL; a NEUTRAL press leaves
                // the flag unset.
                if (((ButtonType) view) != ButtonType.NEUTRAL) {
                    Analytics2.track(AnalyticsEvent.Companion, "xiaomi_gesture_notice_seen");
                    onboardingController.setFlag(true, 4096L);
                    break;
                }
                break;
            case 12:
                onboardingController.setFlag(true, 256L);
                break;
            case 13:
                // Mirrors branch 5, but the handler uses branch 9, whose dialog gets false as its
                // last argument.
                RequestForwarder dialogRequest4 = new RequestForwarder(new OnboardingActionHandler(onboardingController, 9));
                ActionDispatcher7.show(onboardingController.dispatcher, dialogRequest4);
                onboardingController.setFlag(true, 512L);
                break;
            default:
                // Any branch value outside 0 to 13 dispatches a branch-17 OnboardingFlagHandler
                // and sets no flag here.
                ActionDispatcher7.dispatch(onboardingController.dispatcher, new OnboardingFlagHandler(onboardingController, 17));
                break;
        }
        return unit;
    }
}
