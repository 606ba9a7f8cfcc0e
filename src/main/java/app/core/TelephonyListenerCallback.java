package app.core;

import android.telephony.TelephonyCallback;

/** The telephony callback that WidgetUtils.monitorTelephonyState registers for its listener. */
public final class TelephonyListenerCallback extends TelephonyCallback {
    public final TelephonyListener listener;

    public TelephonyListenerCallback(TelephonyListener listener) {
        this.listener = listener;
    }
}
