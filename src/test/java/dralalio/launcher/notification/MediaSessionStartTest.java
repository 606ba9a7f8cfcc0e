package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import app.core.DataEvent;
import app.core.NotificationDotsManager;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The media session that plays, as the started program's notification listener hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class MediaSessionStartTest {

    @After
    public void tearDown() throws Exception {
        NotificationListener.callback = null;
        NotificationListener.instance = null;
        AppStart.reset();
    }

    @Test
    public void aPlayingSessionWithItsNotificationBecomesTheMediaShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationDotsManager dots = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(NotificationDotsManager.class), null, null);
        for (int i = 0; i < 500 && NotificationListener.callback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A player's session with its song, among the device's active sessions.
        MediaSession session = new MediaSession(context, "player");
        android.media.session.MediaController controller = session.getController();
        shadowOf(controller).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build());
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // Its media notification.
        Notification notification = new Notification.Builder(context, "media").setContentTitle("Song")
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build();
        listener.onNotificationPosted(new StatusBarNotification(context.getPackageName(), context.getPackageName(), 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idle();
        DataEvent media = listener.mediaTracker.currentMedia;
        assertNotNull(media);
        assertSame(dots, listener.mediaTracker.callback);
        assertEquals("Song", media.controller.getMetadata().getString(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals(1, media.entry.statusBarNotification.getId());
        // The notification goes: no other notification stands for a session, so no media is shown.
        listener.onNotificationRemoved(media.entry.statusBarNotification);
        assertNull(listener.mediaTracker.currentMedia);
    }
}
