/*
 * Checks that the access-denied screen's second button sends the user to the system's home
 * settings. The test starts the home activity, then builds the access-denied screen, checks the
 * button's label against the string resource, taps it, and reads which intent the screen started.
 */
package dralalio.launcher.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The set-as-default prompt on the started program: the access-denied screen's "switch launcher" button asks the
 * system for the home app (its home settings, where the user picks the default home app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class SetAsDefaultPromptTest {

    /**
     * Runs after every test, failed ones included, so the next test starts from AppStart's reset
     * state.
     */
    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void switchLauncherOpensTheSystemsHomeSettings() {
        // The home is started first, as the program starts, before the screen under test is built
        // on top of it.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AccessDeniedActivity page = Robolectric.buildActivity(AccessDeniedActivity.class).setup().get();
        assertEquals(page.getString(R.string.pref_switch_launcher), page.negativeButton.getText().toString());

        page.negativeButton.performClick();
        // Runs the work the click posted to the main looper, so any activity start has happened
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next recorded activity start off the screen's shadow; it is null when nothing
        // was started, hence the null check before reading the action.
        Intent asked = shadowOf(page).getNextStartedActivity();
        assertNotNull(asked);
        assertEquals(Settings.ACTION_HOME_SETTINGS, asked.getAction());
    }
}
