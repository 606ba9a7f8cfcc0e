/*
 * Supplies tip cards for two version messages: Android updates stopped and Android version
 * unsupported. On construction it reads a dismissed flag from shared preferences, registers itself
 * with the prompt manager and subscribes to both message keys on the event bus. createTip builds
 * one card per key, and handleVersionState returns false for both. Any other key is passed to
 * JvmHaltError.halt.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class VersionUpdatesTipPresenter implements BatchActionProvider, PromptListener {
    public static final ConsentProperty[] properties;
    public final ActionSink tipHost;
    public final EventBus eventBus;
    public final LegacyMigrationPref dismissedPref;

    public VersionUpdatesTipPresenter(SharedPreferences sharedPrefs, ConsentSettings homeScreenController, ActionSink tipHost, EventBus eventBus) {
        this.tipHost = tipHost;
        this.eventBus = eventBus;
        this.dismissedPref = DescriptorStringBuilder.getBoolean(sharedPrefs, "dralalio.launcher.key.ANDROID_VERSION_UPDATES_STOPPED_TIP_DISMISSED", false);
        ((LauncherPromptManager) homeScreenController).listeners.add(this);
        eventBus.updateSubscription(MessageKey.ANDROID_VERSION_UPDATES_STOPPED, this);
        eventBus.updateSubscription(MessageKey.ANDROID_VERSION_UNSUPPORTED, this);
    }

    @Override
    public boolean handleVersionState(MessageKey messageKey) {
        // Only ordinals 10 and 11 are handled, and both return false, so neither key is reported
        // as handled here.
        switch (messageKey.ordinal()) {
            case 10:
                ConsentSettings.Companion.getClass();
                return false;
            case 11:
                return false;
            default:
                JvmHaltError.halt(messageKey);
                return false;
        }
    }


    @Override
    public TipCard createTip(MessageKey messageKey, CardContext cardContext) {
        switch (messageKey.ordinal()) {
            case 10:
                // The two cards differ only in message text and listener mode (0 versus 1). The
                // learn-more button, sun icon and final 212 argument are the same for both.
                return CardBuilder.build(cardContext.builder, cardContext, R.string.android_version_updates_stopped_tip_message, null, R.string.button_learn_more, R.drawable.ic_unthemed_sun_horizon, null, new TipActionListener(this, 0), 212);
            case 11:
                return CardBuilder.build(cardContext.builder, cardContext, R.string.android_version_unsupported_tip_message, null, R.string.button_learn_more, R.drawable.ic_unthemed_sun_horizon, null, new TipActionListener(this, 1), 212);
            default:
                JvmHaltError.halt(messageKey);
                return null;
        }
    }

    /**
     * No work is done for app update state or reset events.
     */
    @Override
    public void onAppUpdateState(boolean appHasStoppedUpdates, boolean isAppUpdate) {
    }

    @Override
    public void onReset() {
    }


    static {
        // Describes the hasDismissedUpdatesStoppedTip property along with its boolean getter
        // signature, and the result is stored as the only entry of properties.
        ConsentPropertyRef reference = new ConsentPropertyRef(VersionUpdatesTipPresenter.class, "hasDismissedUpdatesStoppedTip", "getHasDismissedUpdatesStoppedTip()Z", 0);
        ClassLookup.instance.getClass();
        properties = new ConsentProperty[]{reference};
    }
}
