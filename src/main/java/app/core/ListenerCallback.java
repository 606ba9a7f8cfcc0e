package app.core;

/** Told when the notification listener service connects to the system and when it disconnects. */
public interface ListenerCallback {
    void onListenerConnected();

    void onListenerDisconnected();
}
