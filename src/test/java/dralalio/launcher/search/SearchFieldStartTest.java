/*
 * Robolectric tests of HomeActivity's search field. Text set on searchController.searchField is
 * searched, and the rows that appear in tileGridController's RecyclerView are read back by
 * labelViews and collect, which drive the main looper and poll until labels show. The cases cover
 * fuzzy app matches and the action key, Back and HOME, link actions, the sign-in sheet, web
 * suggestions from a BackendStandIn server, contacts from a test provider, calculations and Sesame
 * shortcuts. Tests that need a server set ServerHosts.PROPERTY and clear it in finally, and
 * launches are read from the LaunchRecordingLauncherApps shadow by reflection.
 */
package dralalio.launcher.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.ContactsContract;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ClassLookup;
import app.core.ScopeProvider;
import app.core.ScreenType;
import app.core.ServerHosts;
import app.core.SearchScreen;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeStartTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.koin.core.context.GlobalContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The search field of the started home screen: part of an app's name typed into it lists the app first and the action key
 * launches it; a link that opens the home screen or is typed into the field shows the action its link provider makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = HomeStartTest.LaunchRecordingLauncherApps.class)
public class SearchFieldStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void typingPartOfAnAppsNameListsItFirstAndTheActionKeyLaunchesIt() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EditText field = (EditText) activity.searchController.searchField;
        // "nots" is not a substring of "Notes", only its letters in order, yet Notes must come
        // first, so matching is looser than contains.
        field.setText("nots");
        List<String> labels = labels(activity);
        assertEquals(labels.toString(), "Notes", labels.get(0));
        // The action key launches the first row, and the shadow records the component it started.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(new ComponentName("org.example.notes", "org.example.notes.Main"), startedComponent());
    }

    /**
     * The search is left as the first commit leaves it: Back (ActivityBase's escape) and the HOME intent take it home,
     * where the start list shows, and the activity stays; a cleared field keeps an empty search, which a stop and
     * start of the home screen does not keep.
     */
    @Test
    public void backAndTheHomeIntentLeaveTheSearchForTheStartList() {
        // The controller is kept, unlike in other tests, because newIntent and the lifecycle steps
        // below need it.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        EditText field = (EditText) activity.searchController.searchField;
        field.setText("ma");
        // "ma" trace: Mail and Maps match, Notes does not.
        assertEquals(List.of("Mail", "Maps"), labels(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back returns to the full start list without finishing the activity.
        assertEquals(List.of("Mail", "Maps", "Notes"), labels(activity));
        assertFalse(activity.isFinishing());
        field.setText("ma");
        // Typed "ma" again, then HOME arrives as a new intent; the start list must show and the
        // field must be emptied.
        home.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertEquals(List.of("Mail", "Maps", "Notes"), labels(activity));
        assertEquals("", field.getText().toString());
        field.setText("ma");
        field.setText("");
        // Setting the text to empty after a search keeps an empty search with no rows, not the
        // start list.
        assertEquals(List.of(), labels(activity));
        // A full stop and restart brings back the start list that the empty search hid.
        home.pause().stop().restart().start().resume();
        assertEquals(List.of("Mail", "Maps", "Notes"), labels(activity));
    }

    /** Back on the start list itself goes on as before: the home screen finishes. */
    @Test
    public void backOnTheStartListFinishesTheHomeScreen() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Called only to wait until the start list has loaded, so that Back is pressed on it.
        labels(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecretCommandLinkOpensTheSearchAndItsRunActionRunsTheCommandOnceConfirmed() {
        // A VIEW link that the activity starts with, rather than typed text.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/c/toggle_toolbar"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, link).setup().get();
        // The activity's scope resolves SearchScreen, whose current screen must already be SEARCH
        // after setup.
        assertEquals(ScreenType.SEARCH, ((SearchScreen) ScopeProvider.getScope(activity).resolve(ClassLookup.of(SearchScreen.class), null, null)).getCurrentScreen());
        // The link's provider gives the first row, labelled Run.
        TextView run = labelViews(activity).get(0);
        assertEquals("Run", run.getText().toString());
        // The row's click asks to confirm the link's command; confirmed, the command runs.
        ((View) run.getParent().getParent()).performClick();
        // The click's confirm dialog appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The command's effect is read from the SharedPreferences instance in the Koin global
        // context, not from the activity.
        assertTrue(GlobalContext.INSTANCE.get().<SharedPreferences>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
                .getBoolean("KEY_TOOLBAR", false));
    }

    @Test
    public void aSignInLinkTypedIntoTheFieldShowsTheSignInActionWhichOffersTheSignInMethods() {
        // Typing the link works like opening it: a sign-in action row is offered first.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((EditText) activity.searchController.searchField).setText("https://app.example/app-link/sign-in");
        // The label sits two levels below the clickable row view, so its grandparent gets the
        // click.
        TextView action = labelViews(activity).get(0);
        assertEquals("Choose a sign-in method", action.getText().toString());
        ((View) action.getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dralalio.launcher.ui.SheetRows.awaitSheet();
        List<String> texts = dralalio.launcher.ui.SheetRows.texts();
        // The sheet must show its title and both the Google and email methods.
        assertTrue(texts.contains(activity.getString(dralalio.launcher.R.string.verify_select_method_title_signin)));
        assertTrue(texts.toString(), texts.contains(activity.getString(dralalio.launcher.R.string.verify_method_google))
                && texts.contains(activity.getString(dralalio.launcher.R.string.verify_method_email)));
    }

    @Test
    public void theSignInSheetsGoogleMethodEndsInTheBackendsRefusalShownToTheUser() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/test-served"))) {
            // Set before the activity is built; the finally block clears it so later tests do not
            // reach this closed server.
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((EditText) activity.searchController.searchField).setText("https://app.example/app-link/sign-in");
            TextView action = labelViews(activity).get(0);
            ((View) action.getParent().getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            dralalio.launcher.ui.SheetRows.awaitSheet();
            // Clears earlier toasts, so the poll below waits for the one this click causes.
            org.robolectric.shadows.ShadowToast.reset();
            dralalio.launcher.ui.SheetRows.click(activity.getString(dralalio.launcher.R.string.verify_method_google));
            // The backend stand-in gives no Google auth session (it cannot verify Google ID tokens): the user is told.
            for (int i = 0; i < 500 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
                // Up to 500 rounds of 20 ms looper time plus 10 ms sleep, since the sign-in reply
                // comes over the network.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            // The toast joins the generic error string and the backend's reason, separated by ":
            // ".
            assertEquals(activity.getString(dralalio.launcher.R.string.error_something_went_wrong) + ": Google sign-in failed (8)",
                    org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // No session may be stored after the refusal.
            assertEquals(null, GlobalContext.INSTANCE.get().<dralalio.launcher.niagarald.LauncherContext>get(
                    kotlin.jvm.JvmClassMappingKt.getKotlinClass(dralalio.launcher.niagarald.LauncherContext.class), null, null).getSession());
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    @Test
    public void theEnginesSuggestionsComeFromItsServerAndOpenInTheBrowser() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new java.io.File("target/run/served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Engine 10 is chosen after setup and saved with commit, so it is in place before the
            // text is typed.
            GlobalContext.INSTANCE.get().<SharedPreferences>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
                    .edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 10).commit();
            ((EditText) activity.searchController.searchField).setText("cat food");
            // Polls up to 500 times, 20 ms apart, for a "food" row; each labelViews call also
            // drives the main looper.
            TextView food = null;
            for (int i = 0; i < 500 && food == null; i++) {
                Thread.sleep(20);
                for (TextView label : labelViews(activity)) if (label.getText().toString().equals("food")) food = label;
            }
            ((View) food.getParent().getParent()).performClick();
            Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("https://search0.example/search?q=food", browser.getDataString());
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    @Test
    public void anUnreachableEngineAddsNoSuggestionsAndTheSearchGoesOn() throws Exception {
        // Port 0 asks for a free port. The socket is closed right after its port is put into the
        // property, so connections there are refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty(ServerHosts.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            GlobalContext.INSTANCE.get().<SharedPreferences>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
                    .edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 10).commit();
            EditText field = (EditText) activity.searchController.searchField;
            field.setText("map");
            // Gives the suggestion request time to fail before the rows are read.
            Thread.sleep(300);
            // "map" yields only the Maps app row; the failed engine adds none and breaks nothing.
            assertEquals(List.of("Maps"), labels(activity));
            SearchScreen search = (SearchScreen) ScopeProvider.getScope(activity).resolve(ClassLookup.of(SearchScreen.class), null, null);
            // The search's current job is still active after the network failure.
            assertTrue(search.currentScreen.currentJob.isActive());
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    @Test
    public void aContactThatIsAddedIsFoundWhenContactSearchIsOn() {
        // ProviderInfo with the contacts authority registers the test provider under it, so
        // contact queries reach Contacts.query.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        // The name is added before the activity is built, so it is there at the first query.
        Robolectric.buildContentProvider(Contacts.class).create(info).get().names.add("Ada Lovelace");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Contact search is off unless this preference is set; it is committed before typing.
        GlobalContext.INSTANCE.get().<SharedPreferences>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null)
                .edit().putBoolean("dralalio.launcher.key.ENABLE_CONTACT_SEARCH", true).commit();
        ((EditText) activity.searchController.searchField).setText("lovelace");
        // "lovelace" matches "Ada Lovelace" without regard to case.
        assertEquals(List.of("Ada Lovelace"), labels(activity));
    }

    /** The device's contacts, as its contacts provider answers a search by name (Contacts.CONTENT_FILTER_URI). */
    public static class Contacts extends ContentProvider {
        /**
         * Names this provider answers with, filled by the test before searching.
         */
        final List<String> names = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String name : names) {
                if (name.toLowerCase().contains(uri.getLastPathSegment().toLowerCase())) cursor.addRow(new Object[]{"key-" + name, name});
            }
            return cursor;
        }

        /**
         * Reading is all the test needs: creation succeeds, and the other operations change
         * nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * "started" is a static field of the shadow, so it is read with a null target after
     * setAccessible.
     */
    private static ComponentName startedComponent() throws Exception {
        java.lang.reflect.Field started = HomeStartTest.LaunchRecordingLauncherApps.class.getDeclaredField("started");
        started.setAccessible(true);
        return (ComponentName) started.get(null);
    }

    @Test
    public void aTypedCalculationShowsItsResultFirstAndAMalformedOneOrANameShowsNone() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((EditText) activity.searchController.searchField).setText("12*3+4/8");
        // Operator precedence: 12*3 is 36, 4/8 is 0.5, so the first row is 36.5.
        assertEquals("36.5", labels(activity).get(0));
        // A malformed expression shows no result.
        ((EditText) activity.searchController.searchField).setText("12*(3+");
        List<String> malformed = labels(activity);
        // No label may look like a number: digits, sign, point, comma or exponent only.
        assertTrue(malformed.toString(), malformed.stream().noneMatch(label -> label.matches("-?[0-9.,E]+")));
        ((EditText) activity.searchController.searchField).setText("notes");
        // A plain name after a calculation gives only the app row.
        assertEquals(List.of("Notes"), labels(activity));
        // A letter that names a constant (e) is an app search, not a calculation.
        ((EditText) activity.searchController.searchField).setText("e");
        // "e" must not give Euler's number, whose value starts with 2.71.
        assertTrue(labels(activity).stream().noneMatch(label -> label.startsWith("2.71")));
    }

    @Test
    public void aSesameShortcutThatMatchesIsListedAndItsClickStartsItsAction() {
        // Sesame installed, knowing a shortcut to call Ada.
        android.content.pm.PackageInfo sesame = new android.content.pm.PackageInfo();
        // A package with Sesame's package name is installed, so the launcher sees Sesame as
        // present.
        sesame.packageName = ninja.sesame.lib.bridge.v1.SesameFrontend.SESAME_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(sesame);
        // The shortcut's label, "Call Ada", is what the typed "ada" should match.
        ninja.sesame.lib.bridge.v1.SesameShortcut call = new ninja.sesame.lib.bridge.v1.SesameShortcut("contact", "Call Ada",
                "org.example.phone", null, null);
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:123"));
        call.actions.add(new ninja.sesame.lib.bridge.v1.ShortcutAction("call", "Call Ada", dial));
        // Static state read by the bridge library; the finally block sets it back to null so other
        // tests see no shortcuts.
        ninja.sesame.lib.bridge.v1.SesameFrontend.setInstalledShortcuts(List.of(call));
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ((EditText) activity.searchController.searchField).setText("ada");
            TextView row = null;
            // If no row has this label, row stays null and the click below throws.
            for (TextView label : labelViews(activity)) if (label.getText().toString().equals("Call Ada")) row = label;
            ((View) row.getParent()).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, started.getAction());
            // The started dial intent must carry the launcher's own package name under the
            // bridge's auth extra.
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                    started.getStringExtra(ninja.sesame.lib.bridge.v1.SesameFrontend.EXTRA_PACKAGE_AUTH));
        } finally {
            ninja.sesame.lib.bridge.v1.SesameFrontend.setInstalledShortcuts(null);
        }
    }

    private static List<String> labels(HomeActivity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView label : labelViews(activity)) texts.add(label.getText().toString());
        return texts;
    }

    /**
     * First advances the main looper 50 times by 20 ms (one second of looper time). It then tries
     * up to 100 times to scroll past the cards and collect the labels, sleeping 10 ms and idling
     * again between tries. It returns as soon as any label is found, or an empty list after all
     * tries.
     */
    private static List<TextView> labelViews(HomeActivity activity) {
        List<TextView> labels = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The list loads off the main thread: its labels are waited for, a little (an empty search shows none).
        for (int i = 0; i < 100 && labels.isEmpty(); i++) {
            dralalio.launcher.ui.AppDrawerJobsTest.scrollPastCards(activity.tileGridController.getRecyclerView());
            collect(activity.tileGridController.getRecyclerView(), labels);
            if (labels.isEmpty()) {
                try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        }
        return labels;
    }

    /**
     * Walks the tree depth first, collecting TextViews in child order; the swipe_container subtree
     * is not entered.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) texts.add((TextView) view);
        // The home's message cards stand over the apps; the labels are the rows'.
        if (view instanceof ViewGroup && view.getId() != dralalio.launcher.R.id.swipe_container) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
