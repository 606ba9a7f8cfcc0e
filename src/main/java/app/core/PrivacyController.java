package app.core;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

/**
 * The privacy settings (PrivacyPageAction's owner; the advanced settings' privacy row opens its page): the analytics
 * consent and its switches, the usage report whose opt-in is the digital wellbeing initiative (with the onboarding
 * controller that records the prompt as answered, as the wellbeing opt-in page's buttons do), the app categorization
 * switch in the launcher's preferences, and the link of its dialogs' "learn more".
 */
public class PrivacyController extends OnboardingState implements ProcessOwner {
    /** The app categorization switch, which the overview and the categorization page read with the same default. */
    public static final String APP_CATEGORIZATION_KEY = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION";
    /** The help article on the app's analytics; no file names it (an invented .example one). */
    public static final Uri LEARN_MORE = Uri.parse("https://help.app.example/article/analytics-and-privacy");

    public final Dependencies dependencies = new Dependencies();
    /** The analytics switches (the consent store). */
    public final Object analyticsSettings;
    public final SharedPreferenceStore settingsStore;
    /** The usage report (a UsageReporter), whose opt-in the wellbeing tile shows. */
    public final Object wellbeing;
    public final ConsentStore consentStore;
    public final CoroutineScope scope;

    public PrivacyController(OnboardingState onboarding, ConsentStore consentStore, SharedPreferenceStore settingsStore,
            CoroutineScope scope) {
        super(onboarding.usageReporter, onboarding.controller);
        this.analyticsSettings = consentStore;
        this.consentStore = consentStore;
        this.settingsStore = settingsStore;
        this.wellbeing = onboarding.usageReporter;
        this.scope = scope;
    }

    /**
     * The privacy settings as the container's services make them (the advanced settings' privacy row); their work runs
     * in the background scope.
     */
    public static PrivacyController fromContainer(SharedPreferenceStore settingsStore) {
        return new PrivacyController(org.koin.java.KoinJavaComponent.get(OnboardingState.class),
                org.koin.java.KoinJavaComponent.get(ConsentStore.class), settingsStore,
                org.koin.java.KoinJavaComponent.get(BackgroundScope.class));
    }

    @Override
    public Object getAnalyticsConsent() {
        return consentStore;
    }

    @Override
    public ConsentStore getConsentStore() {
        return consentStore;
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }

    /** Sets the app categorization switch (its page's buttons and the disable warning). */
    public void setAppCategorizationEnabled(boolean enabled) {
        settingsStore.preferences.edit().putBoolean(APP_CATEGORIZATION_KEY, enabled).apply();
    }

    /** The wellbeing page's account of what taking part shares. */
    public static void addWellbeingIntro(PlaygroundPage page) {
        InitiativeHelper.addIntro(page);
    }

    /** The wellbeing page's note of where taking part is turned off again. */
    public static void addWellbeingDetails(PlaygroundPage page) {
        InitiativeHelper.addFooter(page);
    }

    /** What the privacy dialogs link to. */
    public static final class Dependencies {
        public final Links links = new Links();
    }

    /** The help article that the analytics dialogs' "learn more" opens. */
    public static final class Links {
        public final Uri learnMoreLink = LEARN_MORE;
    }
}
