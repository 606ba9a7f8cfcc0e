package dralalio.launcher.notification.batching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The summary notification's target: it opens the launcher's home screen and closes itself. */
@RunWith(RobolectricTestRunner.class)
public class BatchedNotificationsActivityTest {

    @Test
    public void opensTheLaunchersHomeScreenAndCloses() {
        BatchedNotificationsActivity activity = Robolectric.buildActivity(BatchedNotificationsActivity.class).create().get();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(activity.getPackageName(), started.getPackage());
        assertTrue(activity.isFinishing());
    }
}
