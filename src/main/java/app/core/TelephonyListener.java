package app.core;

/**
 * Follows the telephony state (WidgetUtils.monitorTelephonyState): the executor that its callback runs on, and the
 * code it is given when the state cannot be followed.
 */
public abstract class TelephonyListener {
    public final Object executor;

    public TelephonyListener(Object executor) {
        this.executor = executor;
    }

    public abstract void onError(int code);
}
