/*
 * Stores analytics consent preferences or opens a dialog, depending on the index given at
 * construction. Index 0 stores preferences with both flags true, index 1 with both false, and any
 * other index shows a DialogActionHandler screen through the owner's navigator. Every branch
 * returns Unit.INSTANCE.
 */
package app.core;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

public final class AnalyticsConsentProvider implements Factory {
    public final int index;
    public final PreferencesStore owner;

    public AnalyticsConsentProvider(PreferencesStore owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object create() {
        int index = this.index;
        Unit context = Unit.INSTANCE;
        PreferencesStore owner = this.owner;
        switch (index) {
            case 0:
                owner.setPreferences(new OnboardingAnalyticsPreferences(true, true));
                return context;
            case 1:
                owner.setPreferences(new OnboardingAnalyticsPreferences(false, false));
                return context;
            default:
                ActiveFlag hideFlag = new ActiveFlag();
                ActiveFlag showFlag = new ActiveFlag();
                // The navigator is fetched only in this branch, so indices 0 and 1 never read the
                // owner's lazy value.
                Navigator tracker = (Navigator) owner.lazyValue.getValue();
                DialogActionHandler screen = new DialogActionHandler(hideFlag, showFlag, owner, 15);
                ((ScreenTracker) tracker).openScreen(screen);
                return context;
        }
    }
}
