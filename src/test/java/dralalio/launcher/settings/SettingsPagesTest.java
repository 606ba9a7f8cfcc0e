package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.SettingsLauncher;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings pages from the started program: SettingsLauncher opens SettingsActivity on the page that its entry
 * point names (the activity finds it in the container's settings tree), and a page's rows do what they offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class SettingsPagesTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    /** Opens settings the way the home screen does, on the given page. */
    private static SettingsActivity openSettings(SettingsScreen screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new SettingsLauncher().openSettings(home, null, screen);
        Intent intent = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void settingsOpensOnTheRequestedPage() {
        SettingsActivity settings = openSettings(SettingsScreen.COMMUNITY);
        assertEquals("KEY_SCREEN_COMMUNITY", settings.getViewModel2().currentPage.key);
        assertEquals(settings.getString(R.string.pref_category_community),
                ((TextView) settings.navigator.root.findViewById(R.id.header_text_view)).getText().toString());
        settings.finish();
        SettingsActivity advanced = openSettings(SettingsScreen.ADVANCED);
        assertEquals(advanced.getString(R.string.pref_advanced),
                ((TextView) advanced.navigator.root.findViewById(R.id.header_text_view)).getText().toString());
    }

    @Test
    public void aCommunityLinkOpensItsPage() {
        SettingsActivity settings = openSettings(SettingsScreen.COMMUNITY);
        // The first row is Discord's.
        settings.navigator.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(settings.getString(R.string.discord_link), opened.getDataString());
    }
}
