package app.core;

import android.os.IBinder;

/**
 * A messenger on the other side of a binder that answers to Play services' IMessengerCompat
 * descriptor rather than android.os.IMessenger (CrashlyticsHolder keeps one or the other). Play
 * services' own class is package-private; its callers only hold the binder.
 */
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
