package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app's notification listener. The system binds it (manifest: BIND_NOTIFICATION_LISTENER_SERVICE)
 * once notification access is granted; while it is connected it is the live instance that the
 * notification dots, previews, media controls and the summary read.
 */
public class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();

    /** The connected listener; null while none is connected. */
    public static NotificationListener instance;

    /**
     * The notification dots' manager while the listener is connected (NotificationDotsManager sets
     * itself on connect and clears it on disconnect); the live service itself is {@link #instance}.
     */
    public static app.core.ListenerCallback callback;

    /** The work scope of the current connection; null while the listener is not connected. */
    public CoroutineScope connection;

    /**
     * What a notification's record is written with when it is removed (SuspendBlock 25): the user profiles (Clock3, a
     * UserCache) and the time zone (FolderController, a TimeZoneMonitor), each from the container when first read.
     */
    public final kotlin.Lazy<Object> clockRef = org.koin.java.KoinJavaComponent.inject(app.core.Clock3.class, null, null);
    public final kotlin.Lazy<Object> folderRef = org.koin.java.KoinJavaComponent.inject(app.core.FolderController.class, null, null);

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        this.connection = CoroutineScopeKt.MainScope();
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        disconnect();
        super.onListenerDisconnected();
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    private void disconnect() {
        CoroutineScope scope = this.connection;
        this.connection = null;
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        if (instance == this) {
            instance = null;
        }
    }

    /** Static access from Kotlin-style callers (NotificationListener.Companion). */
    public static final class Companion {
    }
}
