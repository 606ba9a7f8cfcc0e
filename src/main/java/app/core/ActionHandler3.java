package app.core;

import kotlin.jvm.functions.Function1;

/**
 * OnboardingController's functions. Kind 0 takes one bit of a flag mask (ObjectUtil.schedule hands
 * each bit on) and asks again whether that bit's card is wanted. The other kinds are the dismiss
 * actions of its cards: dismissing a card marks its bit as seen, so it is not shown again.
 */
public final class ActionHandler3 implements Function1<Object, Object> {
    public final OnboardingController controller;
    public final int kind;

    public ActionHandler3(OnboardingController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        OnboardingController controller = this.controller;
        if (this.kind == 0) {
            controller.tipScheduler.updateSubscription(controller.findItemByFlag(((Number) arg).longValue()), controller);
        } else {
            controller.setFlag(true, cardFlag(this.kind));
        }
        return Unit.INSTANCE;
    }

    /** The flag of the card that kind dismisses (the kinds that OnboardingController.createDialog gives its cards). */
    static long cardFlag(int kind) {
        switch (kind) {
            case 1: return 1L;          // PRO_ONBOARDING_CALENDAR
            case 2: return 1024L;       // PRO_ONBOARDING_WEATHER
            case 3: return 2048L;       // WELLBEING_ANALYTICS_OPT_IN
            case 4: return 8192L;       // PRO_ONBOARDING_ENABLE_MEDIA_SECTION
            case 5: return 16384L;      // PRO_ONBOARDING_BUNDLE
            case 6: return 8L;          // HIDE_APPS_ONBOARDING
            case 7: return 32768L;      // PRO_ONBOARDING_ICON_ASSISTANT
            case 8: return 16L;         // NOTIFICATION_ONBOARDING
            case 9: return 65536L;      // PRO_ONBOARDING_LINK_EMAIL
            case 10: return 131072L;    // INVITE_ACCEPTED
            case 11: return 524288L;    // FREE_ONBOARDING_THEMES
            case 12: return 128L;       // SEARCH_GESTURE_CHANGED
            case 13: return 262144L;    // PRO_ONBOARDING_THEMES
            case 14: return 32L;        // LEFT_ALPHABET_ONBOARDING
            case 15: return 1048576L;   // RIGHT_ALPHABET_ONBOARDING
            case 16: return 64L;        // ONBOARDING_BUNDLE
            case 19: return 256L;       // FAMILIARIZE_ONBOARDING
            case 20: return 512L;       // SETTINGS_ONBOARDING
            case 21: return 4096L;      // XIAOMI_FULL_SCREEN_GESTURES_MIUI_12
            default: throw new IllegalArgumentException("No card of kind " + kind);
        }
    }
}
