/*
 * Decides which onboarding tip cards may be offered, keeping a long bitmask in SharedPreferences
 * in which a set bit hides its card. A table of FlagEntry pairs maps each bit to a MessageKey, and
 * shouldShowPrompt, findItemByFlag and isFlagVisible translate between keys and bits.
 * refreshFlags, onComplete and setFlag hand card keys to the SubscriptionHub, and createDialog
 * builds the card for a key with handlers that hold this controller. The constructor must build
 * the table before it calls refreshFlags, and it then registers the controller with ClockSource
 * and with the config's change listeners.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.Iterator;
import java.util.List;

public final class OnboardingController implements NotificationCallback, OnboardingEventListener, CompletionListener, ContainerScope, ScreenNavigator, DebugFlagsImpl {
    public final SubscriptionHub tipScheduler;
    public final DisclosureObserver flagObserver;
    public final FeatureToggle settings;
    public final SharedPreferences preferences;
    public final BubbleRenderer dialogs;
    public final AccountProvider navigator;
    public final ClockSource environment;
    public final RemoteConfig userPrefs;
    /**
     * Holds 21 FlagEntry pairs, each a single-bit flag and its MessageKey; both lookups scan it
     * linearly and take the first match.
     */
    public final List onboardingItems;
    public final ActionDispatcher7 dispatcher;
    /**
     * A set bit means that card is no longer visible; setFlag is the only method here that changes
     * it after construction, and each change is written back under the same preference key.
     */
    public long onboardingFlags;

    public OnboardingController(FeatureToggle settings, RemoteConfig userPrefs, SharedPreferences preferences, ClockSource environment, SubscriptionHub tipScheduler, ActionDispatcher7 dispatcher, BubbleRenderer dialogs, AccountProvider navigator, OnboardingHost configuration) {
        this.settings = settings;
        this.userPrefs = userPrefs;
        this.preferences = preferences;
        this.environment = environment;
        this.tipScheduler = tipScheduler;
        this.dispatcher = dispatcher;
        this.dialogs = dialogs;
        this.navigator = navigator;
        this.flagObserver = new DisclosureObserver(configuration.host, configuration.refresh, configuration.registry, this);
        // The default mask applies only when nothing has been stored yet, so a fresh install
        // starts with that set of cards already hidden.
        this.onboardingFlags = preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 1550265L);
        FlagEntry r = new FlagEntry(1L, MessageKey.PRO_ONBOARDING_CALENDAR);
        FlagEntry r1 = new FlagEntry(4L, MessageKey.PRO_PROMOTION);
        FlagEntry r2 = new FlagEntry(8L, MessageKey.HIDE_APPS_ONBOARDING);
        FlagEntry r3 = new FlagEntry(16L, MessageKey.NOTIFICATION_ONBOARDING);
        FlagEntry r4 = new FlagEntry(32L, MessageKey.LEFT_ALPHABET_ONBOARDING);
        FlagEntry r5 = new FlagEntry(1048576L, MessageKey.RIGHT_ALPHABET_ONBOARDING);
        FlagEntry r6 = new FlagEntry(64L, MessageKey.ONBOARDING_BUNDLE);
        FlagEntry r7 = new FlagEntry(2097152L, MessageKey.QUICK_LOCK_ACCESSIBILITY_ONBOARDING);
        FlagEntry r8 = new FlagEntry(128L, MessageKey.SEARCH_GESTURE_CHANGED);
        FlagEntry r9 = new FlagEntry(256L, MessageKey.FAMILIARIZE_ONBOARDING);
        FlagEntry r10 = new FlagEntry(512L, MessageKey.SETTINGS_ONBOARDING);
        FlagEntry r11 = new FlagEntry(1024L, MessageKey.PRO_ONBOARDING_WEATHER);
        FlagEntry r12 = new FlagEntry(2048L, MessageKey.WELLBEING_ANALYTICS_OPT_IN);
        FlagEntry r13 = new FlagEntry(4096L, MessageKey.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12);
        FlagEntry r14 = new FlagEntry(8192L, MessageKey.PRO_ONBOARDING_ENABLE_MEDIA_SECTION);
        FlagEntry r15 = new FlagEntry(16384L, MessageKey.PRO_ONBOARDING_BUNDLE);
        FlagEntry r16 = new FlagEntry(32768L, MessageKey.PRO_ONBOARDING_ICON_ASSISTANT);
        FlagEntry r17 = new FlagEntry(65536L, MessageKey.PRO_ONBOARDING_LINK_EMAIL);
        FlagEntry r18 = new FlagEntry(262144L, MessageKey.PRO_ONBOARDING_THEMES);
        FlagEntry r19 = new FlagEntry(524288L, MessageKey.FREE_ONBOARDING_THEMES);
        // The table is assigned before refreshFlags runs on the next line, because refreshFlags
        // calls findItemByFlag, which iterates this list.
        this.onboardingItems = ListFactory.listOf(r, r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15, r16, r17, r18, r19, new FlagEntry(131072L, MessageKey.INVITE_ACCEPTED));
        refreshFlags();
        // Registration happens after the initial refresh, so callbacks from the clock source or
        // from config changes see a complete table and flags.
        ClockSource.attach(environment, this);
        ((AppConfig2) userPrefs).changeListeners.add(this);
    }

    /**
     * Finds the entry whose key is the same enum constant, then defers to isFlagVisible with its
     * bit; an unknown key is reported and, if reporting returns, yields false.
     */
    @Override
    public final boolean shouldShowPrompt(MessageKey key) {
        Iterator it = this.onboardingItems.iterator();
        FlagEntry match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((FlagEntry) next).key == key) {
                match = (FlagEntry) next;
                break;
            }
        }
        FlagEntry entry = match;
        if (entry != null) {
            return isFlagVisible(((Number) entry.flag).longValue());
        }
        JvmHaltError.report(key);
        return false;
    }

    /**
     * Always resubscribes the wellbeing opt-in card (bit 2048); the link-email card (bit 65536)
     * follows only when the preference is explicitly true, so a missing value counts as false.
     */
    @Override
    public final void onComplete() {
        this.tipScheduler.updateSubscription(findItemByFlag(2048L), this);
        Boolean bool = this.userPrefs.getBoolean("show_link_email_tip");
        if (bool != null ? bool.booleanValue() : false) {
            this.tipScheduler.updateSubscription(findItemByFlag(65536L), this);
        }
    }

    /**
     * An enabled event marks bit 524288, FREE_ONBOARDING_THEMES in the table, which hides that
     * card before the handler is scheduled.
     */
    @Override
    public final void onSettingsChanged(SettingsChangeEvent event) {
        if (event.enabled) {
            setFlag(true, 524288L);
        }
        ObjectUtil.schedule(386049L, new OnboardingFlagHandler(this, 0));
    }

    /**
     * Returns false with no write when the requested state already holds. For enabled the test is
     * whether every bit of flag is set, so clearing goes ahead only when all of them are currently
     * set.
     */
    @Override
    public final boolean setFlag(boolean enabled, long flag) {
        long j = this.onboardingFlags;
        if (((flag & j) == flag) == enabled) {
            return false;
        }
        // Example: flags 0b0110 with setFlag(true, 0b0001) gives 0b0111; setFlag(false, 0b0100) on
        // 0b0111 gives 0b0011.
        this.onboardingFlags = enabled ? j | flag : j & ~flag;
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", this.onboardingFlags);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the method does not wait for the write.
        editor.apply();
        // The hub is asked again for each bit's card (a multi-bit flag too: the tips step's legacy
        // tips), as onSettingsChanged does. A SwitchCaseException from the subscription update is
        // ignored, as is a flag with no tip card (findItemByFlag fails: the calendar agenda tip's 2).
        // The flag change stays persisted and true is still returned.
        try {
            ObjectUtil.schedule(flag, new OnboardingFlagHandler(this, 0));
        } catch (SwitchCaseException | JvmHaltError e) {
        }
        return true;
    }

    /**
     * The dismissed check runs first, so a card whose bits are all set stays hidden whatever the
     * device or preferences say.
     */
    public final boolean isFlagVisible(long flag) {
        if ((onboardingFlags & flag) == flag) {
            return false;
        }
        // A flag that lies wholly inside this mask depends only on the device info's tablet value;
        // for example, 1024 (PRO_ONBOARDING_WEATHER) is inside it, so the result is that boolean.
        if ((0x5e401L & flag) == flag) {
            return ((DeviceInfoProvider) environment).getInfo().tablet;
        }
        if (flag == 16L) {
            // NOTIFICATION_ONBOARDING (16) depends on the device supporting notification previews.
            return settings.previewsSupported;
        }
        // The wellbeing card needs the preference to be exactly Boolean.TRUE; null or false hides
        // it.
        if (flag == 0x800L) {
            return EqualityUtils.areEqual(userPrefs.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE);
        }
        return true;
    }

    /**
     * Builds a mask of the cards this device and configuration may offer, returns early if every
     * one of them is already hidden, and otherwise resubscribes the card of each bit in the mask.
     */
    public final void refreshFlags() {
        long hashCode;

        // The starting mask depends only on whether the device info reports a tablet; the steps
        // below can only clear or add single bits.
        if (!((DeviceInfoProvider) this.environment).getInfo().tablet) {
            hashCode = 3804152L;
        } else {
            hashCode = 3665913L;
        }
        // The wellbeing bit is dropped unless opt-in prompts are explicitly allowed, matching the
        // condition isFlagVisible applies to the same bit.
        if ((0x800L & hashCode) == 0x800L) {
            if (!EqualityUtils.areEqual(this.userPrefs.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE)) {
                hashCode &= ~0x800L;
            }
        }
        Boolean b = this.userPrefs.getBoolean("show_link_email_tip");
        // The link-email bit stays only when the preference is true; a null preference is treated
        // as false and clears it.
        if ((0x10000L & hashCode) == 0x10000L) {
            if ((b != null ? b.booleanValue() : false) != true) {
                hashCode &= ~0x10000L;
            }
        }
        FeatureToggle.Companion.getClass();
        // The Xiaomi gesture card is added only on that brand with the feature flag on and an
        // incremental build string that contains 'V', is cut from index 1 up to the first '.', and
        // parses to an integer of 12 or more.
        if (DeviceChecks.isBrand("xiaomi") && FeatureFlags.enabled) {
            String incremental = Build.VERSION.INCREMENTAL;
            if (StringUtils.containsChar(incremental, 'V')) {
                int dotIndex = StringUtils.indexOf(incremental, '.', 0, 6);
                if (dotIndex >= 0) {
                    Integer intOrNull = StringMatcher.toIntOrNull(incremental.substring(1, dotIndex));
                    if (intOrNull != null) {
                        if (intOrNull.intValue() >= 12) {
                            hashCode |= 0x1000L;
                        }
                    }
                }
            }
        }
        // Compares against the stored flags only when deciding whether to return; the loop below
        // still covers bits of the mask that are already hidden.
        if ((onboardingFlags & hashCode) == hashCode) {
            return;
        }
        // Notify for every single bit set in the mask
        for (int i = 0; i < 64; i++) {
            long j = 1L << i;
            // Once the bit exceeds a non-negative mask, no higher bit can be set, so the scan
            // ends; a negative mask (bit 63 set) makes every j below 2^63 smaller than it, so all
            // 64 positions are checked.
            if (j > hashCode) {
                if (hashCode >= 0) {
                    return;
                }
            }
            // Each single set bit is looked up on its own, so the mask is never passed to
            // findItemByFlag as a whole.
            if ((hashCode & j) == j) {
                this.tipScheduler.updateSubscription(findItemByFlag(j), this);
            }
        }
    }

    /**
     * Matches by exact numeric value, so only a value equal to a single table entry finds a key;
     * any other value is reported and returns null if reporting returns.
     */
    public final MessageKey findItemByFlag(long flag) {
        Iterator it = this.onboardingItems.iterator();
        FlagEntry match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((Number) ((FlagEntry) next).flag).longValue() == flag) {
                match = (FlagEntry) next;
                break;
            }
        }
        FlagEntry entry = match;
        if (entry != null) {
            MessageKey key = (MessageKey) entry.key;
            if (key != null) {
                return key;
            }
        }
        JvmHaltError.report(String.valueOf(flag));
        return null;
    }

    /**
     * Each case passes the card's message, button label, icon, an OnboardingFlagHandler index and
     * an action handler into CardBuilder.build. PRO_PROMOTION is in the table but has no case
     * here, so it reaches the default branch.
     */
    @Override
    public final TipCard createDialog(MessageKey key, CardContext context) {
        switch (key) {
            case SETTINGS_ONBOARDING:
                return CardBuilder.build(context.builder, context, R.string.settings_onboarding_message_v2, null, R.string.button_got_it, R.drawable.ic_ip_act_settings, new OnboardingFlagHandler(this, 20), new OnboardingActionHandler(this, 13), 212);
            case HIDE_APPS_ONBOARDING:
                return CardBuilder.build(context.builder, context, R.string.hide_apps_optimize_app_list_message_v2, null, R.string.hide_apps_optimize_app_list_button_v2, R.drawable.ic_ip_act_clean_up, new OnboardingFlagHandler(this, 6), new CalculatorDispatcher(11, this), 212);
            case NOTIFICATION_ONBOARDING:
                return CardBuilder.build(context.builder, context, R.string.notification_onboarding_title_v2, null, R.string.button_enable, R.drawable.ic_ip_act_message, new OnboardingFlagHandler(this, 8), new CalculatorDispatcher(17, this), 212);
            case RIGHT_ALPHABET_ONBOARDING:
                return CardBuilder.build(context.builder, context, R.string.right_alphabet_onboarding_message, null, R.string.button_show_me_how, R.drawable.ic_ip_act_gesture_tap, new OnboardingFlagHandler(this, 15), new OnboardingActionHandler(this, 6), 212);
            case LEFT_ALPHABET_ONBOARDING:
                return CardBuilder.build(context.builder, context, R.string.left_alphabet_onboarding_message, null, R.string.button_got_it, R.drawable.ic_ip_act_arrow_back, new OnboardingFlagHandler(this, 14), new OnboardingActionHandler(this, 5), 212);
            case ONBOARDING_BUNDLE:
                return CardBuilder.build(context.builder, context, R.string.onboarding_bundle_v2, null, R.string.onboarding_button_see_tips, R.drawable.ic_ip_act_light_bulb, new OnboardingFlagHandler(this, 16), new OnboardingActionHandler(this, 7), 212);
            case QUICK_LOCK_ACCESSIBILITY_ONBOARDING:
                // This is the only card built without an OnboardingFlagHandler and passes null in that
                // position.
                return CardBuilder.build(context.builder, context, R.string.quick_lock_accessibility_onboarding_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_info, null, new OnboardingActionHandler(this, 4), 212);
            case FREE_ONBOARDING_THEMES:
                return CardBuilder.build(context.builder, context, R.string.theme_tip_title_v2, null, R.string.theme_tip_button_v2, R.drawable.ic_ip_act_wide_brush, new OnboardingFlagHandler(this, 11), new OnboardingActionHandler(this, 2), 212);
            case PRO_ONBOARDING_ICON_ASSISTANT:
                return CardBuilder.build(context.builder, context, R.string.icon_assistant_benefit, null, R.string.button_learn_more, R.drawable.ic_ip_act_pen_tool, new OnboardingFlagHandler(this, 7), new CalculatorDispatcher(15, this), 212);
            case PRO_ONBOARDING_ENABLE_MEDIA_SECTION:
                return CardBuilder.build(context.builder, context, R.string.pro_bundle_music_apps_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_cat_music, new OnboardingFlagHandler(this, 4), new CalculatorDispatcher(14, this), 212);
            case PRO_ONBOARDING_LINK_EMAIL:
                return CardBuilder.build(context.builder, context, R.string.account_add_email_dialog_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_mail, new OnboardingFlagHandler(this, 9), new CalculatorDispatcher(16, this), 212);
            case PRO_ONBOARDING_BUNDLE:
                return CardBuilder.build(context.builder, context, R.string.pro_bundle, null, R.string.pro_bundle_button_v2, R.drawable.ic_ip_act_niagara_pro, new OnboardingFlagHandler(this, 5), new OnboardingActionHandler(this, 0), 212);
            case PRO_ONBOARDING_CALENDAR:
                return CardBuilder.build(context.builder, context, R.string.pro_bundle_agenda_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_event, new OnboardingFlagHandler(this, 1), new CalculatorDispatcher(10, this), 212);
            case PRO_ONBOARDING_THEMES:
                return CardBuilder.build(context.builder, context, R.string.theme_pro_tip_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_wide_brush, new OnboardingFlagHandler(this, 13), new OnboardingActionHandler(this, 3), 212);
            case PRO_ONBOARDING_WEATHER:
                return CardBuilder.build(context.builder, context, R.string.pro_bundle_weather_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_sun, new OnboardingFlagHandler(this, 2), new CalculatorDispatcher(12, this), 212);
            case FAMILIARIZE_ONBOARDING:
                return CardBuilder.build(context.builder, context, R.string.familiarize_onboarding_message_v2, null, R.string.button_got_it, R.drawable.ic_ip_act_trending_up, new OnboardingFlagHandler(this, 19), new OnboardingActionHandler(this, 12), 212);
            case SEARCH_GESTURE_CHANGED:
                return CardBuilder.build(context.builder, context, R.string.pref_search_gesture_change_message, null, R.string.button_great, R.drawable.ic_ip_act_gesture_swipe_up, new OnboardingFlagHandler(this, 12), new OnboardingActionHandler(this, 8), 212);
            case INVITE_ACCEPTED:
                return CardBuilder.build(context.builder, context, R.string.invite_gift_dialog_title, null, R.string.redeem_invite_title, R.drawable.ic_ip_act_ic_fluent_gift, new OnboardingFlagHandler(this, 10), new OnboardingActionHandler(this, 1), 212);
            case WELLBEING_ANALYTICS_OPT_IN:
                return CardBuilder.build(context.builder, context, R.string.wellbeing_research_opt_in, null, R.string.button_more, R.drawable.ic_ip_act_volunteer_activism, new OnboardingFlagHandler(this, 3), new CalculatorDispatcher(13, this), 212);
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12:
                return CardBuilder.build(context.builder, context, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, R.drawable.ic_ip_act_gesture_swipe_up, new OnboardingFlagHandler(this, 21), new OnboardingActionHandler(this, 14), 212);
            // Keys without a card are reported, and null is returned if reporting returns.
            default:
                JvmHaltError.report(key);
                return null;
        }
    }

    /**
     * The Koin scope is taken from CoroutineLauncher on each call; the controller does not store
     * it.
     */
    @Override
    public final KoinScope getKoin() {
        return CoroutineLauncher.scope();
    }
}
