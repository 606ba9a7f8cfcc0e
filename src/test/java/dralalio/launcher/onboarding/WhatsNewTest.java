/*
 * Checks that the search command that shows what's new ends on the newest update's full-screen
 * video screen. The test starts the home, resolves the search screen from the Koin app, and runs
 * the typed command through a TaskRunner. It confirms the dialog the command shows, then finds the
 * video fragment and compares its title and message with the string resources. Finally it destroys
 * the activity so the player is released.
 */
package dralalio.launcher.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import app.core.ActivityTask;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.FullScreenVideoFragment;
import app.core.SearchScreen;
import app.core.TaskRunner;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What's new, from the started program: the secret command opens the newest update's video screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class WhatsNewTest {

    /**
     * Runs after every test, failed ones included, so AppStart's state is reset before the next
     * test.
     */
    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void whatsNewShowsTheNewestUpdateWithItsMessage() {
        ActivityController<HomeActivity> started = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = started.get();
        // Resolves the search screen through the Koin app's resolver, keyed by the class's lookup
        // key, with no qualifier or parameters.
        SearchScreen search = (SearchScreen) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(SearchScreen.class), null, null);
        search.logSearchOpened(3);
        // Runs what the call above posted before the command is executed.
        shadowOf(Looper.getMainLooper()).idle();
        // "/show_whats_new" typed in the search, confirmed.
        new TaskRunner(4, new ActivityTask("/show_whats_new", home, search, null, null)).run();
        // Lets the command's posted work show its dialog before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirmation's fragment transaction run, so the video fragment is attached
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // Stays null if no video fragment was added; if there are several, the loop keeps the last
        // one in the manager's list.
        FullScreenVideoFragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FullScreenVideoFragment) shown = (FullScreenVideoFragment) fragment;
        }
        assertNotNull(shown);
        // Both texts are read from the fragment's own view, so they are checked as shown on
        // screen.
        assertEquals(home.getString(R.string.changelog_artistic_update_title),
                ((TextView) shown.requireView().findViewById(R.id.title_text)).getText().toString());
        assertEquals(home.getString(R.string.changelog_artistic_update_message),
                ((TextView) shown.requireView().findViewById(R.id.section_message)).getText().toString());
        // The screen's player is released with the activity (its playback thread would outlive the test).
        started.pause().stop().destroy();
    }
}
