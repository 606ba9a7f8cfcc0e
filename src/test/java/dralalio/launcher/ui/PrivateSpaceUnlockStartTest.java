/*
 * Runs the program with a locked private space and checks that the home screen's list follows that
 * space. Each call to quietModeHelper.apply on the Koin-held SettingsScreen2 is expected to flip
 * it: the first adds Bank, the second removes it again. The list updates asynchronously, so
 * labelsOnce polls until it matches.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;

import app.core.SettingsScreen2;

import dralalio.launcher.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The private space's switch from the started program: the home screen's list follows the profile's availability. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WorkProfileAppsTest.WithLockedPrivateSpace.class, shadows = WorkProfileAppsTest.ProfileTypes.class)
public class PrivateSpaceUnlockStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void unlockingThePrivateSpaceListsItsAppsAndLockingItTakesThemAway() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Right after start the locked space's app, Bank, is absent.
        assertEquals("[Calendar, Mail, Maps, Notes]", AppDrawerJobsTest.labels(activity).toString());
        SettingsScreen2 settings = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SettingsScreen2.class), null, null);
        // apply takes no arguments and is called twice in the same way; the expected lists show
        // that the same call first unlocks and then locks.
        settings.quietModeHelper.apply();
        assertEquals("[Calendar, Mail, Maps, Notes, Bank]", labelsOnce(activity, "[Calendar, Mail, Maps, Notes, Bank]"));
        settings.quietModeHelper.apply();
        assertEquals("[Calendar, Mail, Maps, Notes]", labelsOnce(activity, "[Calendar, Mail, Maps, Notes]"));
    }

    /** The list's labels once they are the expected ones, or after a few seconds. */
    private static String labelsOnce(HomeActivity activity, String expected) throws Exception {
        String labels = AppDrawerJobsTest.labels(activity).toString();
        // Polls up to 250 rounds, each advancing the looper 20 ms and sleeping 20 ms of real time,
        // so about 5 s of real time in all. It returns the last labels even without a match, so
        // the assertEquals shows what the list actually held.
        for (int i = 0; i < 250 && !expected.equals(labels); i++) {
            // idleFor runs main-thread tasks due within the advanced time, while the sleep gives
            // background loading real time to finish.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            labels = AppDrawerJobsTest.labels(activity).toString();
        }
        return labels;
    }
}
