/*
 * Checks that starting the exported config activity under Robolectric sends a home-category
 * intent, limited to the launcher's own package, and then finishes the activity; AppStart.reset()
 * runs after the test.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.sesame.SesameConfigActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sesame's config entry (the manifest's exported SesameConfigActivity): it sends the user home and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class SesameConfigActivityTest {

    @After
    public void tearDown() throws Exception {
        // Runs after the test whether it passed or failed.
        AppStart.reset();
    }

    @Test
    public void configEntryGoesHome() {
        Activity activity = Robolectric.buildActivity(SesameConfigActivity.class).setup().get();
        // Robolectric records each intent the activity starts, and getNextStartedActivity returns
        // the oldest one not yet read; it returns null if the activity started nothing, so the
        // next line would then fail with a NullPointerException.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // setPackage on the home intent limits it to this launcher, so no other home app can
        // answer it.
        assertEquals("dralalio.launcher", home.getPackage());
        assertTrue(activity.isFinishing());
    }
}
