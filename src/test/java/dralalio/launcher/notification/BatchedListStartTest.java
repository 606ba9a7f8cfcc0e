/*
 * Runs the started launcher under Robolectric with batching of silent notifications switched on.
 * It posts one notification through the listener, then checks that the batched notifications
 * screen lists it and lets it go when it is marked seen. A second test opens that screen while
 * nothing is batched. The nested SnoozingSystem shadow replaces the platform's snooze calls with
 * two static maps, so a key comes back from getSnoozedNotifications only if the test first put it
 * into posted. Those maps and the listener's static callback and instance outlive a single test,
 * so tearDown clears them and resets the program start after each test.
 */
package dralalio.launcher.notification;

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
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

/** The batched notifications screen (where the summary notification leads) in the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = BatchedListStartTest.SnoozingSystem.class)
public class BatchedListStartTest {

    @After
    public void tearDown() throws Exception {
        NotificationListener.callback = null;
        NotificationListener.instance = null;
        // The maps are static and shared by every test in the class, so a key left over here would
        // reappear as snoozed in the next test.
        SnoozingSystem.posted.clear();
        SnoozingSystem.snoozed.clear();
        AppStart.reset();
    }

    @Test
    public void theBatchedListShowsTheHeldNotificationAndMarkingItSeenLetsItGo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Grants the listener notification access by writing its flattened component into the
        // secure setting that lists enabled listeners; this is done before the home activity or
        // the listener is built.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationListener.class).flattenToString());
        // Reads the program's SharedPreferences from the Koin container that the application set
        // up; getKotlinClass turns the Java class into the Kotlin class that Koin looks it up by.
        SharedPreferences preferences = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        // commit writes synchronously, so both batching switches are already stored when the home
        // and the listener are created below.
        preferences.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
                .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Notification notification = new Notification.Builder(context, "news").setContentTitle("Daily digest").build();
        StatusBarNotification held = new StatusBarNotification("org.example.mail", "org.example.mail", 7, null,
                Process.myUid(), 0, notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // The notification is registered in the shadow's posted map before it is posted, so that a
        // snooze of this key during the post is kept and handed back as snoozed.
        SnoozingSystem.posted.put(held.getKey(), held);
        listener.onNotificationPosted(held);
        // Runs the work that the post queued on the main looper, so the batch has settled before
        // the screen opens.
        shadowOf(Looper.getMainLooper()).idle();

        BatchedNotificationsActivity screen = Robolectric.buildActivity(BatchedNotificationsActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        // Gathers every text on the screen from the window's root view, whatever the layout's
        // nesting.
        collectTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Daily digest"));

        screen.findViewById(R.id.batched_notifications_seen).performClick();
        // Drains the work that the click queued, so the status, the batch and the finishing state
        // are final before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Let go as seen: silenced (status -1) rather than held, the batch emptied, the screen closed.
        assertEquals(Integer.valueOf(-1), listener.statuses.get(held.getKey()));
        assertTrue(listener.cleaner.batchedEntries.isEmpty());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withBatchingOffTheBatchedListClosesAtOnce() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        // The summary's target opened (an old summary, the secret command) while nothing is batched: no batch to show.
        BatchedNotificationsActivity screen = Robolectric.buildActivity(BatchedNotificationsActivity.class).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(null, screen.controller);
    }

    /**
     * Walks the view tree depth-first in child order and adds the text of each TextView it meets;
     * a view with no children and no text adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The test device's notification system: what a listener snoozes it keeps, and hands back as snoozed. */
    @Implements(NotificationListenerService.class)
    public static class SnoozingSystem extends ShadowNotificationListenerService {
        static final Map<String, StatusBarNotification> posted = new LinkedHashMap<>();
        static final Map<String, StatusBarNotification> snoozed = new LinkedHashMap<>();

        /**
         * Keeps the notification only when the test registered its key in posted, and ignores
         * unknown keys; the duration is not used, so a snoozed notification stays snoozed until
         * the maps are cleared.
         */
        @Implementation
        protected void snoozeNotification(String key, long durationMs) {
            if (posted.containsKey(key)) snoozed.put(key, posted.get(key));
        }

        @Implementation
        protected StatusBarNotification[] getSnoozedNotifications() {
            // Returns the snoozed notifications in the order their keys were first snoozed,
            // because the map is a LinkedHashMap; an empty map gives an empty array.
            return snoozed.values().toArray(new StatusBarNotification[0]);
        }
    }
}
