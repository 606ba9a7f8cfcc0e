/*
 * Robolectric tests that posts and removals on NotificationListener reach the home screen. A
 * notification dot view appears on and leaves Mail's row, NotificationDotsManager's entry for Mail
 * fills and empties, and SearchScreen's pending events drain. Each test enables the listener in
 * secure settings and turns on NOTIFICATION_DOTS, then builds HomeActivity and waits for
 * NotificationListener.callback to be set. Only then does it build the service and call
 * onListenerConnected before posting. tearDown nulls the listener's static callback and instance
 * and resets AppStart, so no test sees another's listener.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import app.core.SearchScreen;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search screen's rows follow the apps' notification dots while the home screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class SearchScreenDotsStartTest {

    @After
    public void tearDown() throws Exception {
        NotificationListener.callback = null;
        NotificationListener.instance = null;
        AppStart.reset();
    }

    /**
     * Looks the type up in the Koin global context by its Kotlin class, with no qualifier or
     * parameters.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** Mail's row in the home screen's list, once the list has laid it out. */
    private static android.view.View mailRow(HomeActivity home) {
        // Finds the TextView reading "Mail" and returns its parent, the row; null while the list
        // has not laid Mail out.
        android.view.View label = dralalio.launcher.ui.SheetRows.INSTANCE.find(home.tileGridController.getRecyclerView(),
                view -> view instanceof android.widget.TextView && "Mail".contentEquals(((android.widget.TextView) view).getText()));
        return label == null ? null : (android.view.View) label.getParent();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms looper time plus 25 ms sleep; it does not fail by itself, the
        // caller's assertion does.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    @Test
    public void anAppWithANotificationShowsADotOnItsRowUntilItGoes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Lists this app's listener as enabled in the system setting.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        // Built after the setting and preference are in place.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the home screen has hooked its callback into the listener and Mail's row
        // exists.
        idleUntil(() -> NotificationListener.callback != null && mailRow(home) != null);
        // No dot before any notification.
        assertNull(mailRow(home).findViewById(dralalio.launcher.R.id.notification_dot));
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Called by hand, as the system would, before notifications are posted.
        listener.onListenerConnected();
        // A notification from org.example.mail with id 1 on channel "messages", posted for this
        // process's user.
        StatusBarNotification posted = new StatusBarNotification("org.example.mail", "org.example.mail", 1, null,
                Process.myUid(), 0, new Notification.Builder(context, "messages").setContentTitle("New mail").build(),
                Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(posted);
        // The dot is added asynchronously, so the test waits for it.
        idleUntil(() -> mailRow(home) != null && mailRow(home).findViewById(dralalio.launcher.R.id.notification_dot) != null);
        assertNotNull(mailRow(home).findViewById(dralalio.launcher.R.id.notification_dot));
        // Maps has no notification: no dot.
        assertNull(((android.view.View) dralalio.launcher.ui.SheetRows.INSTANCE.find(home.tileGridController.getRecyclerView(),
                view -> view instanceof android.widget.TextView && "Maps".contentEquals(((android.widget.TextView) view).getText()))
                .getParent()).findViewById(dralalio.launcher.R.id.notification_dot));
        listener.onNotificationRemoved(posted);
        // Removal takes the dot away asynchronously, so again the test waits.
        idleUntil(() -> mailRow(home) != null && mailRow(home).findViewById(dralalio.launcher.R.id.notification_dot) == null);
        assertNull(mailRow(home).findViewById(dralalio.launcher.R.id.notification_dot));
    }

    @Test
    public void aRemovedNotificationTakesItsDotAwayAndTheHomeScreenGoesOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Polls up to 500 times, 20 ms apart, until the callback is hooked in; Mail's row is not
        // needed here.
        for (int i = 0; i < 500 && NotificationListener.callback == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        StatusBarNotification posted = new StatusBarNotification("org.example.mail", "org.example.mail", 1, null,
                Process.myUid(), 0, new Notification.Builder(context, "messages").setContentTitle("New mail").build(),
                Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(posted);
        // One idle lets the posted notification reach the dots manager.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationDotsManager dots = get(NotificationDotsManager.class);
        // Keyed by package and user, matching the posted notification's package.
        ComponentUserKey mail = new ComponentUserKey("org.example.mail", Process.myUserHandle());
        assertNotNull(dots.getDotEntry(mail));
        // The notification goes: the search screen's flush (EmojiTask 20) runs on the main looper.
        listener.onNotificationRemoved(posted);
        shadowOf(Looper.getMainLooper()).idle();
        // After removal the entry is still there but holds no items.
        assertEquals(0, dots.getDotEntry(mail).items.size());
        // The search screen's queued events have been flushed by the idle above.
        assertTrue(get(SearchScreen.class).pendingEvents.isEmpty());
    }
}
