/*
 * Tests the settings screens as the running program opens them. openSettings builds a
 * HomeActivity, lets SettingsLauncher fire its intent, and builds SettingsActivity from that
 * intent. clickRow finds a row of the shown page by key, brings its view on screen and clicks it.
 * The tests check the current page key and header, preference values, the requested orientation,
 * fragments, and intents recorded by the activity or application shadow. Each opening builds its
 * own HomeActivity, and AppStart.reset() runs after each test.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MenuItemHolder;
import app.core.SettingsLauncher;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import java.util.List;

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
    public static SettingsActivity openSettings(SettingsScreen screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The null argument is passed as it stands. openSettings only records the started intent
        // on the home activity's shadow; Robolectric does not launch it.
        new SettingsLauncher().openSettings(home, null, screen);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The settings activity is built from the recorded intent, so it reads the entry point
        // that SettingsLauncher put into it. The looper is then idled so the page's rows are
        // bound.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void theHomeWidgetSheetsSettingsTileOpensTheSettingsRoot() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The glance's tap asks the home widget controller for its sheet; its "Settings" tile (ActionDispatcher6 6).
        ((app.core.HomeWidgetController) org.koin.core.context.GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.core.HomeWidgetController.class), null, null)).loadEvents();
        shadowOf(Looper.getMainLooper()).idle();
        // SheetRows.click finds the row by its visible title text, here the settings title string.
        SheetRows.click(home.getString(R.string.pref_title));
        shadowOf(Looper.getMainLooper()).idle();
        // This start is read from the application's shadow rather than the home activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity root = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile opens the root page rather than a named page.
        assertEquals("KEY_SCREEN_ROOT", root.getViewModel2().currentPage.key);
        // The root lists the pages under it; a click opens one.
        clickRow(root, "KEY_SCREEN_FEATURE");
        // After the click, the top of the navigator's back stack is the opened page, while the
        // view model's current page is not checked.
        assertEquals("KEY_SCREEN_FEATURE", root.navigator.adapter.backStack.peek().key);
    }

    @Test
    public void settingsOpensOnTheRequestedPage() {
        SettingsActivity settings = openSettings(SettingsScreen.COMMUNITY);
        assertEquals("KEY_SCREEN_COMMUNITY", settings.getViewModel2().currentPage.key);
        assertEquals(settings.getString(R.string.pref_category_community),
                ((TextView) settings.navigator.root.findViewById(R.id.header_text_view)).getText().toString());
        // The first settings activity is finished before the second is opened. Each openSettings
        // call builds a new HomeActivity.
        settings.finish();
        SettingsActivity advanced = openSettings(SettingsScreen.ADVANCED);
        assertEquals(advanced.getString(R.string.pref_advanced),
                ((TextView) advanced.navigator.root.findViewById(R.id.header_text_view)).getText().toString());
    }

    @Test
    public void anUnknownEntryPointOpensTheRoot() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The entry-point extra names no known page, so SettingsActivity falls back to the root
        // page.
        Intent intent = new Intent(home, SettingsActivity.class).putExtra("extra_entry_point_screen", "KEY_SCREEN_NONE");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertEquals("KEY_SCREEN_ROOT", settings.getViewModel2().currentPage.key);
    }

    @Test
    public void theRotationSwitchLetsTheSettingsRotate() {
        SettingsActivity settings = openSettings(SettingsScreen.PRODUCTIVITY);
        // Before the switch, settings stay in one orientation (NOSENSOR).
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, settings.getRequestedOrientation());
        clickRow(settings, "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE");
        assertTrue(settings.getSharedPrefs().getBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false));
        // The settings activity follows the preference.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, settings.getRequestedOrientation());
    }

    @Test
    public void theWeatherSwitchTurnsTheWeatherOnAndOffAgain() {
        SettingsActivity settings = openSettings(SettingsScreen.PRODUCTIVITY);
        // The same row is clicked twice. The first click turns the switch on and the second turns
        // it off, which checks that the row toggles and does not only set the value.
        clickRow(settings, "dralalio.launcher.key.WEATHER_ENABLED");
        assertTrue(settings.getSharedPrefs().getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false));
        clickRow(settings, "dralalio.launcher.key.WEATHER_ENABLED");
        assertFalse(settings.getSharedPrefs().getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false));
    }

    @Test
    public void theSmartSearchRowOpensTheSearchSettings() {
        SettingsActivity settings = openSettings(SettingsScreen.PRODUCTIVITY);
        clickRow(settings, "KEY_SEARCH");
        // The search settings are checked through one of their rows, found by its title text.
        assertTrue(SheetRows.row(settings.getString(R.string.web_search_suggestions)) != null);
    }

    /** Clicks the row of the shown page that has the given key. */
    public static void clickRow(SettingsActivity settings, String key) {
        RecyclerView list = settings.navigator.recyclerView;
        List<MenuItemHolder> rows = settings.navigator.adapter.content.rows;
        // Linear search over the adapter's rows by key. A key that is not on the shown page ends
        // in an IndexOutOfBoundsException from rows.get, which fails the test.
        int position = 0;
        while (!rows.get(position).key.equals(key)) position++;
        // RecyclerView binds only the positions on screen, and findViewHolderForAdapterPosition
        // returns null for an unbound position, so the row is scrolled to first and the layout is
        // run by idling.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHelpPageLinkOpensItsArticle() {
        SettingsActivity settings = openSettings(SettingsScreen.HELP_AND_FEEDBACK);
        // The first help page (how-tos) opens as a sheet; its first link opens its article.
        clickRow(settings, "KEY_HELP_0");
        SheetRows.click(settings.getString(R.string.help_dialog_how_to_move_clock_title));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected article address is written here as a literal.
        assertEquals("https://help.sample-app.example/article/156-move-clock", opened.getDataString());
    }

    @Test
    public void aCommunityLinkOpensItsPage() {
        SettingsActivity settings = openSettings(SettingsScreen.COMMUNITY);
        // The first row is Discord's.
        clickRow(settings, "KEY_DISCORD");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected address is the one in the app's string resource, so the test follows any
        // change to that resource.
        assertEquals(settings.getString(R.string.discord_link), opened.getDataString());
    }


    @Test
    public void theAppInfoRowOpensTheAppsSystemDetails() {
        SettingsActivity settings = openSettings(SettingsScreen.ADVANCED);
        clickRow(settings, "KEY_APP_INFO");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The data is a "package:" URI naming this app, which the system details screen expects.
        assertEquals("package:" + settings.getPackageName(), opened.getDataString());
    }

    @Test
    public void thePrivacyPolicyRowOpensThePrivacyPolicy() {
        SettingsActivity settings = openSettings(SettingsScreen.ADVANCED);
        clickRow(settings, "KEY_PRIVACY_POLICY");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected URL is built the same way the app builds it, through ServerHosts.url on the
        // policy constant.
        assertEquals(app.core.ServerHosts.url(app.core.TermsLinkClick.PRIVACY_POLICY_URL), opened.getDataString());
    }

    @Test
    public void theChangelogRowOpensWhatsNew() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new SettingsLauncher().openSettings(home, null, SettingsScreen.ADVANCED);
        // The controller is kept, and not only the activity, so the activity can be driven through
        // pause, stop and destroy at the end.
        org.robolectric.android.controller.ActivityController<SettingsActivity> started =
                Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        SettingsActivity settings = started.get();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(settings, "KEY_CHANGELOG");
        app.core.FullScreenVideoFragment shown = null;
        // Scans the activity's fragments and keeps the last FullScreenVideoFragment found. If none
        // is shown, shown stays null and the next assertion throws.
        for (androidx.fragment.app.Fragment fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.core.FullScreenVideoFragment) shown = (app.core.FullScreenVideoFragment) fragment;
        }
        assertEquals(settings.getString(R.string.changelog_artistic_update_title),
                ((TextView) shown.requireView().findViewById(R.id.title_text)).getText().toString());
        // The screen's player is released with the activity (its playback thread would outlive the test).
        started.pause().stop().destroy();
    }

    @Test
    public void theSwitchLauncherRowOpensTheHomeAppChoice() {
        SettingsActivity settings = openSettings(SettingsScreen.ADVANCED);
        clickRow(settings, "KEY_SET_LAUNCHER");
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void theRestartRowReloadsTheHomeScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new SettingsLauncher().openSettings(home, null, SettingsScreen.ADVANCED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(settings, "KEY_RESTART_LAUNCHER");
        // Restarting finishes the old home activity and starts HomeActivity again. Both facts are
        // read from that home activity's shadow.
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
