/*
 * Starts the launcher with notification dots on and listener access granted, and waits for the
 * program to set the listener's static callback. It then binds a listener as the system would and
 * posts one notification for an ordinary package. The test checks that the notification reaches
 * the Koin-provided dots manager as a one-item group for that package and user. It also checks
 * that the listener's registry dispatches to that same manager. tearDown clears the listener's
 * static callback and instance and resets the program start, so the next test binds afresh.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import app.core.ComponentUserKey;
import app.core.NotificationDotsManager;
import app.core.NotificationGroup;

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

/** The notification listener as the system binds it to the started program: a posted notification becomes an app's dot. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class NotificationListenerStartTest {

    @After
    public void tearDown() throws Exception {
        NotificationListener.callback = null;
        NotificationListener.instance = null;
        AppStart.reset();
    }

    @Test
    public void aPostedNotificationBecomesTheAppsDot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Dots on, and the launcher's listener granted notification access.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // commit stores the dots switch synchronously, before the home activity starts and reads
        // it.
        preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationDotsManager dots = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(NotificationDotsManager.class), null, null);
        // Waits for at most 500 rounds of idling the main looper and sleeping 20 ms for the
        // program to set the listener's static callback; the loop stops as soon as it is set and
        // does not fail on its own.
        for (int i = 0; i < 500 && NotificationListener.callback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The system binds the listener.
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(context, "messages").setContentTitle("New mail").build();
        // A single notification with id 1 from org.example.mail under this process's uid and user;
        // the key looked up below uses the same package and user.
        listener.onNotificationPosted(new StatusBarNotification("org.example.mail", "org.example.mail", 1, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis()));
        // Drains the work that the post queued, so the dots manager has its entry before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationGroup dot = dots.getDotEntry(new ComponentUserKey("org.example.mail", Process.myUserHandle()));
        assertNotNull(dot);
        // One posted notification gives exactly one item in the app's group.
        assertEquals(1, dot.items.size());
        // The connection reached the dots manager, which now hears each group's change.
        assertSame(dots, listener.registry.dispatcher);
    }
}
