package app.core;

import dralalio.launcher.notification.NotificationListener;

/**
 * Launched once the notification summary is switched on (SettingsSuspendLambda; kind 2, continuation null when
 * first made), over the connected listener and the settings screen. No file shows its work, so it does
 * nothing more than the switch already did (the setting is stored before it is launched).
 */
public final class ReceiverCaptureLambda implements SuspendFunction {
    public final NotificationListener listener;
    public final Object screen;
    public final Object continuation;
    public final int kind;

    public ReceiverCaptureLambda(NotificationListener listener, Object screen, Object continuation, int kind) {
        this.listener = listener;
        this.screen = screen;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
