package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.UserProfileService;
import app.core.DatabaseQuery;
import app.core.PageHandlers;
import app.core.ShortcutQuery;
import app.core.UserCache;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import java.time.Duration;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/**
 * App shortcuts in the search: an app publishes a shortcut; at the start the shortcut manager (NougatShortcutManager)
 * imports the apps' shortcuts into the launcher's Shortcut table, the search lists the shortcut by its label, and its
 * row starts it through LauncherApps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppShortcutsStartTest.Application.class, shadows = AppShortcutsStartTest.ShortcutStartingLauncherApps.class)
public class AppShortcutsStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void anAppsPublishedShortcutIsFoundBySearchAndItsRowStartsIt() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The import runs in the background from the start: wait until it has stored the shortcut.
        PageHandlers shortcuts = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(PageHandlers.class), null, null);
        long serial = ((UserCache) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserProfileService.class), null, null)).mySerialNumber;
        for (int i = 0; i < 500 && ((List<?>) DatabaseQuery.query(shortcuts.owner, true, false, new ShortcutQuery(12, serial, shortcuts))).isEmpty(); i++) {
            Thread.sleep(20);
        }
        ((EditText) activity.searchController.searchField).setText("compose");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = SheetRows.find(activity.tileGridController.getRecyclerView(),
                view -> view instanceof TextView && ((TextView) view).getText().toString().equals("Compose mail"));
        assertNotNull("no shortcut row", row);
        ((View) row.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("org.example.mail/compose", ShortcutStartingLauncherApps.started);
    }

    @Test
    public void aShortcutPublishedAfterTheStartIsFoundBySearch() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PageHandlers shortcuts = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(PageHandlers.class), null, null);
        long serial = ((UserCache) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(UserProfileService.class), null, null)).mySerialNumber;
        awaitStored(shortcuts, serial, 1);
        // Mail publishes another shortcut; the system tells the launcher's LauncherApps callbacks.
        ShortcutInfo reply = new ShortcutInfo.Builder(Application.mail(activity), "reply").setShortLabel("Reply to all")
                .setIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))).build();
        shadowOf(activity.getSystemService(LauncherApps.class)).addDynamicShortcut(reply);
        shadowOf(Looper.getMainLooper()).idle();
        awaitStored(shortcuts, serial, 2);
        ((EditText) activity.searchController.searchField).setText("reply");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull("no row of the new shortcut", SheetRows.find(activity.tileGridController.getRecyclerView(),
                view -> view instanceof TextView && ((TextView) view).getText().toString().equals("Reply to all")));
    }

    /** Waits (bounded) until this user's Shortcut table holds at least count rows: the syncs run in the background. */
    private static void awaitStored(PageHandlers shortcuts, long serial, int count) throws InterruptedException {
        for (int i = 0; i < 500 && ((List<?>) DatabaseQuery.query(shortcuts.owner, true, false, new ShortcutQuery(12, serial, shortcuts))).size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The sample device, whose Mail app has published a shortcut that the launcher may read. */
    public static class Application extends InstalledApps.Application {
        @Override
        public void onCreate() {
            ShortcutInfo compose = new ShortcutInfo.Builder(mail(this), "compose").setShortLabel("Compose mail")
                    .setIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))).build();
            ShadowLauncherApps launcherApps = shadowOf(getSystemService(LauncherApps.class));
            launcherApps.addDynamicShortcut(compose);
            launcherApps.setHasShortcutHostPermission(true);
            super.onCreate();
        }

        /** A context of the Mail app, as its shortcuts are built. */
        static ContextWrapper mail(android.content.Context base) {
            return new ContextWrapper(base) {
                @Override
                public String getPackageName() {
                    return "org.example.mail";
                }
            };
        }
    }

    /** LauncherApps as Robolectric shadows it, which also notes the shortcut that the launcher starts. */
    @Implements(LauncherApps.class)
    public static class ShortcutStartingLauncherApps extends ShadowLauncherApps {
        static String started;

        @Implementation
        protected void startShortcut(String packageName, String shortcutId, Rect sourceBounds, Bundle startActivityOptions,
                UserHandle user) {
            started = packageName + "/" + shortcutId;
        }
    }
}
