package app.core;

import com.google.firebase.FirebaseApp;

/** The Firebase app that the messaging definition takes its FirebaseMessaging from: the default app. */
public final class MessagingSettings {
    private MessagingSettings() {
    }

    public static FirebaseApp current() {
        return FirebaseApp.getInstance();
    }
}
