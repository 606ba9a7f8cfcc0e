/*
 * Supplies the notification prompt cards and decides when each one should appear. It works from
 * the dots manager's state, the system badging setting and whether a notification listener is
 * connected. The constructor subscribes to two message keys and adds itself to the host's enabled
 * listeners, and subscribeEvents also adds the broken-listener key. Both createDialog and
 * shouldShowPrompt choose a branch by the key's ordinal, from 0 to 2.
 */
package app.core;

import android.provider.Settings;

import dralalio.launcher.R;

public final class NotificationOnboardingController implements NotificationCallback {
    public final Callbacks host;
    public final NotificationState delegate;
    public final EventBus eventBus;
    public final DialogHost dialogHost;

    public NotificationOnboardingController(Callbacks host, NotificationState delegate, EventBus eventBus, DialogHost dialogHost) {
        super();
        this.host = host;
        this.delegate = delegate;
        this.eventBus = eventBus;
        this.dialogHost = dialogHost;
        eventBus.updateSubscription(MessageKey.NOTIFICATION_ENABLE_DOTS, this);
        eventBus.updateSubscription(MessageKey.NOTIFICATION_NO_PERMISSION, this);
        // The host must be a NotificationDotsManager, or this cast throws ClassCastException.
        NotificationDotsManager controller = (NotificationDotsManager)host;
        controller.enabledListeners.add(this);
    }

    @Override
    public TipCard createDialog(MessageKey key, CardContext dialogHost) {
        // The branch depends on the constant's position, so reordering MessageKey changes which
        // card is built: 0 is the onboarding card, 1 the enable-dots card and 2 the
        // broken-listener card.
        int ordinal = key.ordinal();

        switch(ordinal) {
            case 0: {
                return CardBuilder.createCard(dialogHost.builder, dialogHost, R.string.notification_onboarding_title, null, R.string.button_great, R.drawable.ic_ip_act_message, null, new NotificationCardAction(this, 0), 212);
            }
            case 1: {
                return CardBuilder.createCard(dialogHost.builder, dialogHost, R.string.notification_dots_enable_title_long, null, R.string.button_enable, R.drawable.ic_ip_act_switch_on, null, new NotificationCardAction(this, 1), 212);
            }
            case 2: {
                return CardBuilder.createCard(dialogHost.builder, dialogHost, R.string.dialog_notifications_broken_title, null, R.string.dialog_notifications_broken_info_button, R.drawable.ic_ip_act_message, null, new NotificationCardAction(this, 2), 212);
            }
            default: {
                // Any other key ends up here, and null is returned only if this call returns
                // normally.
                JvmHaltError.unexpectedValue(key);
            }
        }

        return null;
    }

    @Override
    public boolean shouldShowPrompt(MessageKey key) {
        int ordinal = key.ordinal();

        boolean enabled = false;
        Callbacks host = this.host;
        switch(ordinal) {

            // The broken-listener prompt shows only when access is missing and no listener rebind
            // is pending.
            case 2: {
                NotificationDotsManager controller = (NotificationDotsManager)host;
                if(controller.accessMissing) {

                    if(!controller.needsListenerRebind()) {
                        enabled = true;
                    }
                }
                return enabled;
            }
            case 1: {
                NotificationDotsManager controller = (NotificationDotsManager)host;
                if(controller.dotsEnabled) {

                    // Only relevant while the system badging setting is off.
                    if(Settings.Secure.getInt(controller.context.getContentResolver(), "notification_badging", 1) != 1) {

                        // The enable-dots prompt also needs a listener, either connected now or
                        // listed in the system settings.
                        if(ListenerHolder.getListener() != null || controller.isListenerInSettings()) {
                            enabled = true;
                        }
                    }
                }
                return enabled;
            }
            case 0: {

                // Onboarding is the reverse of case 1: dots are on, but the listener is neither
                // connected nor listed in the settings.
                if(((NotificationDotsManager)host).dotsEnabled) {

                    if(ListenerHolder.getListener() == null) {
                        if(!((NotificationDotsManager)host).isListenerInSettings()) {
                            enabled = true;
                        }
                    }
                }

                return enabled;
            }
            default: {
                JvmHaltError.unexpectedValue(key);
            }
        }

        return false;
    }

    public Object handleSuspend(AccessibilityNode node, ContinuationHandle continuation) {
        Object result;
        // The suspend marker is passed up so the caller suspends; otherwise the delegate's result
        // is dropped and Unit returned.
        if((result = this.delegate.process(node, continuation)) == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }

        return UnitValue.INSTANCE;
    }

    /**
     * Unlike the constructor, this also subscribes to NOTIFICATION_LISTENER_BROKEN.
     */
    public void subscribeEvents() {
        this.eventBus.updateSubscription(MessageKey.NOTIFICATION_NO_PERMISSION, this);
        this.eventBus.updateSubscription(MessageKey.NOTIFICATION_ENABLE_DOTS, this);
        this.eventBus.updateSubscription(MessageKey.NOTIFICATION_LISTENER_BROKEN, this);
    }
}
