/*
 * Runs LauncherAppsWrapper against Robolectric's shadow of LauncherApps, seeded with two dynamic
 * shortcuts of this app. With host permission granted, queryShortcuts is asked first for one id
 * and then with no ids, and the records are checked. Turning the permission off then makes the
 * wrapper report itself unavailable.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Process;
import android.os.UserHandle;

import androidx.test.core.app.ApplicationProvider;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shortcut sync's view of a package's shortcuts: the records of the asked ids, and no access without the launcher permission. */
@RunWith(RobolectricTestRunner.class)
public class LauncherAppsWrapperTest {

    private static ShortcutInfo shortcut(Context context, String id, int rank) {
        // Each shortcut uses its id as its label and carries a rank, which the test reads back
        // from the record.
        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(id)
                .setIntent(new Intent(Intent.ACTION_VIEW))
                .setRank(rank)
                .build();
    }

    @Test
    public void askedShortcutsComeAsRecordsAndAccessNeedsHostPermission() {
        Context context = ApplicationProvider.getApplicationContext();
        LauncherAppsWrapper wrapper = new LauncherAppsWrapper(context);
        UserHandle user = Process.myUserHandle();
        // The shadow is reached through the wrapper's own LauncherApps, so what is added here is
        // what the wrapper queries.
        shadowOf(wrapper.launcherApps).addDynamicShortcut(shortcut(context, "compose", 2));
        shadowOf(wrapper.launcherApps).addDynamicShortcut(shortcut(context, "search", 0));

        shadowOf(wrapper.launcherApps).setHasShortcutHostPermission(true);
        assertTrue(wrapper.isAvailable());
        // Asking for the id compose alone returns only its record, though two shortcuts exist.
        List<ShortcutRecord> records = LauncherAppsWrapper.queryShortcuts(wrapper, wrapper.launcherApps,
                context.getPackageName(), user, Collections.singletonList("compose"), 8);
        assertEquals(1, records.size());
        ShortcutRecord record = records.get(0);
        assertEquals("compose", record.getShortcutId());
        assertEquals(context.getPackageName(), record.getPackageName());
        // The record keeps the rank 2 given when the shortcut was built.
        assertEquals(2, record.getRank());
        // With no ids given, both shortcuts come back.
        assertEquals(2, LauncherAppsWrapper.queryShortcuts(wrapper, wrapper.launcherApps,
                context.getPackageName(), user, null, 24).size());

        shadowOf(wrapper.launcherApps).setHasShortcutHostPermission(false);
        // Availability follows the host permission as it stands at the call, not as it stood when
        // the wrapper was made.
        assertEquals(false, wrapper.isAvailable());
    }
}
