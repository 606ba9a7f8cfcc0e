/*
 * Runs ShortcutTask with a ForegroundUpdater whose lookup returns a fixed work record, and checks
 * the effect on a WorkProcessor and on the services the application starts. For running work, the
 * entry moves from the enqueued map to the foreground map and the processor's foreground lock is
 * held. Two service intents then follow in order: a foreground start carrying the generation, and
 * a notify carrying the notification id. For finished work, run throws IllegalStateException and
 * starts no service.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.UUID;

/** Moving running work into the foreground: the processor's maps, its wake lock and the two service intents. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTaskTest {

    @Test
    public void runningWorkMovesToTheForegroundAndFinishedWorkDoesNot() {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication shadow = Shadows.shadowOf(app);
        UUID id = UUID.randomUUID();
        // Generation 2 must come back as KEY_GENERATION in the foreground start intent.
        WorkSpecRecord running = new WorkSpecRecord(id.toString(), WorkInfo.State.RUNNING, 2);
        WorkProcessor processor = new WorkProcessor(app);
        WorkerEntry worker = new WorkerEntry(running);
        // Registered under the work id as a string, the same key the foreground map is checked by
        // below.
        processor.enqueuedWorkMap.put(id.toString(), worker);
        // 7 is the id the notify intent must carry as KEY_NOTIFICATION_ID.
        ForegroundNotification notification = new ForegroundNotification(7, 0, new Notification());

        new ShortcutTask(new ForegroundUpdater(key -> running, processor), id, notification, app, 3).run();

        assertSame(worker, processor.foregroundWorkMap.get(id.toString()));
        assertTrue(processor.enqueuedWorkMap.isEmpty());
        assertTrue(processor.foregroundLock.isHeld());
        // Services are read in the order they were started, so the foreground start must come
        // before the notify.
        Intent start = shadow.getNextStartedService();
        assertEquals("ACTION_START_FOREGROUND", start.getAction());
        assertEquals(2, start.getIntExtra("KEY_GENERATION", -1));
        Intent notify = shadow.getNextStartedService();
        assertEquals("ACTION_NOTIFY", notify.getAction());
        assertEquals(7, notify.getIntExtra("KEY_NOTIFICATION_ID", -1));

        WorkSpecRecord finished = new WorkSpecRecord(id.toString(), WorkInfo.State.SUCCEEDED, 2);
        // A new processor with nothing registered is used, and the lookup reports the work as
        // succeeded.
        ShortcutTask late = new ShortcutTask(new ForegroundUpdater(key -> finished, new WorkProcessor(app)), id, notification, app, 3);
        assertThrows(IllegalStateException.class, late::run);
        // Both earlier intents were already taken, so null here shows that the failed run started
        // no service.
        assertNull(shadow.getNextStartedService());
    }
}
