/*
 * Checks, through the started program, how the notification listener handles a notification while
 * batching of silent notifications is switched on. One from an ordinary package is held back and
 * announced by a reminder; one from a system package is left alone. Both tests go through
 * postWithBatchingOn, which grants listener access, switches the two batching preferences on,
 * starts the home, and binds the listener. It then posts one notification for the given package,
 * returns it, and hands the listener back through a one-element array. tearDown clears the
 * listener's static fields and resets the program start between tests.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import app.core.ComponentUserKey;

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

/** The notification summary (batching) as the started program's listener runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class NotificationBatchingStartTest {

    @After
    public void tearDown() throws Exception {
        NotificationListener.callback = null;
        NotificationListener.instance = null;
        AppStart.reset();
    }

    /** Starts the program with batching (of silent notifications) on, binds the listener and posts one of pkg. */
    private static StatusBarNotification postWithBatchingOn(NotificationListener[] bound, String pkg) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // commit stores both switches synchronously, so they are in place before the home and the
        // listener are created.
        preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // Drains the work that the connection queued before anything is posted, so the post meets
        // a listener that is already set up.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = new Notification.Builder(context, "news").setContentTitle("Daily digest").build();
        // Both tests post id 7 with no tag under this process's uid and user, so the packages
        // differ only in the package name.
        StatusBarNotification posted = new StatusBarNotification(pkg, pkg, 7, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(posted);
        shadowOf(Looper.getMainLooper()).idle();
        bound[0] = listener;
        return posted;
    }

    @Test
    public void withBatchingOnASilentNotificationIsHeldBack() throws Exception {
        NotificationListener[] bound = new NotificationListener[1];
        StatusBarNotification posted = postWithBatchingOn(bound, "org.example.mail");
        NotificationListener listener = bound[0];
        // Held back: snoozed with the batching's status, and not shown as the app's notification.
        assertEquals(Integer.valueOf(-4), listener.statuses.get(posted.getKey()));
        // The listener's groups are keyed by package and user; no group for the mail package means
        // the notification was not shown as that app's notification.
        assertNull(listener.groups.get(new ComponentUserKey("org.example.mail", Process.myUserHandle())));
        // The summary's reminder (channel batch_reminder) tells when the held notifications arrive.
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Picks from the shadow manager's posted notifications the first one on the batch_reminder
        // channel, or null if there is none.
        Notification reminder = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "batch_reminder".equals(n.getChannelId())).findFirst().orElse(null);
        assertNotNull(reminder);
        // The reminder's text is compared with the cleaner's own arrival text, so the check holds
        // whatever time that text names.
        assertEquals(listener.cleaner.getArrivalText(), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aSystemAppsNotificationIsNeverHeld() throws Exception {
        NotificationListener[] bound = new NotificationListener[1];
        StatusBarNotification posted = postWithBatchingOn(bound, "com.android.mms");
        // No status recorded for the key means the listener did not hold the notification back.
        assertNull(bound[0].statuses.get(posted.getKey()));
        // A group for the system package shows the notification went through as the app's own.
        assertNotNull(bound[0].groups.get(new ComponentUserKey("com.android.mms", Process.myUserHandle())));
    }
}
