/*
 * Runs secret commands end to end from the home screen's search. setUp builds a HomeActivity,
 * resolves the SearchScreen from the Koin container and drains the main looper. type() feeds the
 * text through TaskRunner case 4, answers the confirmation dialog and returns whatever dialog is
 * shown after it. Each test then checks the command's effect on shared preferences, toasts,
 * started intents, container objects or dialogs. runLink takes a second path into the same
 * commands: it opens the home screen on a VIEW link and taps the Run row.
 */
package dralalio.launcher.secretcmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.core.ActivityTask;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.SearchScreen;
import app.core.TaskRunner;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Secret commands typed in the home screen's search as "/command": the text reaches TaskRunner 4 as the search
 * field hands it on (ActivityTask), the command is parsed, confirmed in its dialog, and runs through
 * SecretCommandHelper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class SecretCommandsTest {
    private HomeActivity home;
    private SearchScreen search;

    /**
     * Turns the Java class into the container's lookup key and asks the Koin app's resolver for
     * the instance, with no qualifier and no parameters. Tests read and change state through these
     * resolved objects.
     */
    private static Object resolve(Class<?> type) {
        return ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(type), null, null);
    }

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        search = (SearchScreen) resolve(SearchScreen.class);
        // The argument 3 is passed as it stands. The looper is drained afterwards so that work
        // posted while the search opens has run before any test types.
        search.logSearchOpened(3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including tests that fail.
        AppStart.reset();
    }

    /**
     * Types text into the search and answers the confirmation dialog, which shows the command as typed, with the given
     * button; the dialog shown last.
     */
    private Dialog type(String text, int button) {
        // run() executes on the test thread. The dialog it asks for is shown only through posted
        // work, which is why the looper is idled next.
        new TaskRunner(4, new ActivityTask(text, home, search, null, null)).run();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns null if no dialog was ever shown, so a command that never
        // reached confirmation fails here or on the next line.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The dialog shows the whole typed text, with the slash and any ".parameter" suffix, such
        // as "/fab_custom_characters.Hi".
        assertEquals(text, ((TextView) confirm.findViewById(R.id.content_text_view)).getText().toString());
        confirm.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        // If the command opens no dialog of its own, this still returns the dismissed confirmation
        // dialog. Callers therefore use the result only for commands that show one.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theToolbarCommandTurnsTheToolbarOn() {
        type("/toggle_toolbar", DialogInterface.BUTTON_POSITIVE);
        // The default of false means the assertion passes only if the command stored true.
        assertTrue(((SharedPreferences) resolve(SharedPreferences.class)).getBoolean("KEY_TOOLBAR", false));
        // A success toast starts with a check mark; the pro test below expects a cross on refusal.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("✅"));
    }

    @Test
    public void theDeviceInfoCommandShowsTheDevice() {
        Dialog info = type("/show_device_info", DialogInterface.BUTTON_POSITIVE);
        assertTrue(info.isShowing());
        assertTrue(((TextView) info.findViewById(android.R.id.message)).getText().toString().startsWith("Manufacturer: "));
    }

    @Test
    public void aCommandThatTakesNoParametersRefusesThemInAnErrorDialog() {
        // The text after the dot is a parameter. toggle_toolbar takes none, so confirming shows an
        // error instead of running the command.
        Dialog error = type("/toggle_toolbar.on", DialogInterface.BUTTON_POSITIVE);
        assertTrue(error.isShowing());
        assertTrue(((TextView) error.findViewById(android.R.id.message)).getText().toString().contains("Parameters not allowed"));
        // contains() is used rather than getBoolean, so any write at all, even false, would fail
        // the test.
        assertFalse(((SharedPreferences) resolve(SharedPreferences.class)).contains("KEY_TOOLBAR"));
    }

    @Test
    public void learnMoreOpensTheHelpInsteadOfRunningTheCommand() {
        // The negative button is the help choice. It writes nothing and starts a VIEW intent on
        // the help article instead.
        type("/toggle_toolbar", DialogInterface.BUTTON_NEGATIVE);
        assertFalse(((SharedPreferences) resolve(SharedPreferences.class)).contains("KEY_TOOLBAR"));
        assertEquals("https://help.app.example/article/74-secret-commands",
                shadowOf(home.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theHapticsCommandTellsThatTheVibratorSupportsHaptics() {
        Dialog answer = type("/haptics_support", DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.haptics_supported_yes),
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theVibrationTestCommandOpensTheVibrationTest() {
        Dialog test = type("/vibration_test", DialogInterface.BUTTON_POSITIVE);
        assertTrue(test instanceof app.core.VibrationTestDialog);
        assertTrue(test.isShowing());
    }

    @Test
    public void theNoThemesCommandOpensTheNoThemesPageInANewTask() {
        type("/no_themes", DialogInterface.BUTTON_POSITIVE);
        Intent opened = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(NoThemesActivity.class.getName(), opened.getComponent().getClassName());
        // Only the two task flags are masked out and compared, so any other flags the command adds
        // do not affect the result.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void theFabCharactersCommandStoresItsParameterAsTheHomeButtonsText() {
        // "Hi" after the dot becomes the stored text. The command also sets the icon type, which
        // the next assertion expects to be 3.
        type("/fab_custom_characters.Hi", DialogInterface.BUTTON_POSITIVE);
        SharedPreferences prefs = (SharedPreferences) resolve(SharedPreferences.class);
        assertEquals("Hi", prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", null));
        assertEquals(3, prefs.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 0));
    }

    @Test
    public void theCommandListCommandListsEveryCommand() {
        Dialog list = type("/show_command_list", DialogInterface.BUTTON_POSITIVE);
        String text = ((TextView) list.findViewById(android.R.id.message)).getText().toString();
        assertTrue(text.contains("toggle_toolbar"));
        assertTrue(text.contains("no_themes"));
    }

    @Test
    public void theUsageDataCommandsAreRefusedWithoutTheWellbeingOptIn() {
        // Nothing in this test opts in, so the command answers with a toast and no dialog.
        type("/reset_usage_data", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Command unavailable without having opted into the Digital Wellbeing Initiative",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWorkSectionCommandNeedsAWorkProfile() {
        // This test sets up no work profile, so the command shows an error and leaves the
        // preference unwritten.
        Dialog error = type("/show_work_section", DialogInterface.BUTTON_POSITIVE);
        assertEquals("You need to have a work profile to use this command",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        assertFalse(((SharedPreferences) resolve(SharedPreferences.class)).contains("dralalio.launcher.key.SHOW_WORK_SECTION"));
    }

    @Test
    public void theBetaFeaturesCommandClearsItsFlagAlone() {
        app.core.OnboardingController flags = (app.core.OnboardingController) resolve(app.core.OnboardingController.class);
        // Two flags are set through setFlag. Masked with both bits, the stored value is 16384 | 64
        // before the command runs.
        flags.setFlag(true, 16384L);
        flags.setFlag(true, 64L);
        type("/disable_beta_features", DialogInterface.BUTTON_POSITIVE);
        // After the command the masked value is 64. Only 16384 was cleared, and the mask keeps
        // unrelated flag bits out of the comparison.
        assertEquals(64L, flags.preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) & (16384L | 64L));
    }

    @Test
    public void theLockScreenWorkaroundCommandTurnsTheLockActionsWorkaroundOn() {
        type("/lock_screen_workaround", DialogInterface.BUTTON_POSITIVE);
        assertTrue(((app.core.LockScreenActionController) resolve(app.core.LockScreenActionController.class)).useWorkaround);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("✅"));
    }

    @Test
    public void theUsageAccessCommandTellsThatUsageAccessIsGranted() {
        // Through the AppOpsManager shadow, marks usage-stats access as allowed for this process's
        // uid and package, so the command's check reports it granted.
        shadowOf(home.getSystemService(android.app.AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), home.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Dialog answer = type("/usage_access", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Usage access is granted.", ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
    }

    /** Opens the home screen on a link, as the system hands one to it, and taps the link's Run row in the search. */
    private static HomeActivity runLink(String link) {
        // The link arrives as the data of an ACTION_VIEW intent, the way the system would deliver
        // it to the home activity.
        HomeActivity linked = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link))).setup().get();
        // Fifty idles of 20 ms each advance the main looper's clock by one second, so delayed
        // posts run before the list is searched.
        for (int i = 0; i < 50; i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        android.view.View list = linked.tileGridController.getRecyclerView();
        // findText walks the tile grid's view tree for a TextView whose text is exactly "Run".
        android.view.View row = findText(list, "Run");
        // The row is the list's child that holds the label.
        while (row.getParent() != list) row = (android.view.View) row.getParent();
        // Clicks the list's direct child found above; the looper is then idled so the command's
        // dialog can show.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return linked;
    }

    private static android.view.View findText(android.view.View view, String text) {
        // contentEquals compares any CharSequence, so styled or non-String label text still
        // matches the plain string.
        return dralalio.launcher.ui.SheetRows.find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }


    @Test
    public void aLinkToAnUnknownCommandSaysItIsUnknown() {
        // The link's last path segment is taken as the command name and echoed in the error
        // message.
        runLink("https://links.example/c/no_such_command");
        Dialog unknown = ShadowDialog.getLatestDialog();
        assertTrue(unknown.isShowing());
        assertEquals("Unknown command: no_such_command", ((TextView) unknown.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theShareCommandSharesTheNamedCommandsLink() {
        // The parameter names the command to share. The result is a chooser wrapping a send intent
        // whose text is that command's link.
        type("/share.toggle_toolbar", DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // This getParcelableExtra overload, which takes a class, exists only from API 33.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("https://share.example/c/toggle_toolbar", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theSetLauncherPromptCommandSuppressesThePromptAndTellsItsListeners() {
        // The container is asked for DefaultLauncherState, and the result is cast to
        // LauncherPromptManager, the implementation it hands out.
        app.core.LauncherPromptManager prompts = (app.core.LauncherPromptManager) resolve(app.core.DefaultLauncherState.class);
        assertFalse(prompts.isPromptSuppressed());
        java.util.List<Boolean> told = new java.util.ArrayList<>();
        prompts.listeners.add(new app.core.PromptListener() {
            @Override public void onPromptChanged(boolean isDefault, boolean suppressed) {
                // Records the suppressed value of each notification. The test only asks that one
                // of them carried true, so extra or earlier calls don't matter.
                told.add(suppressed);
            }
        });
        type("/toggle_set_launcher_prompt", DialogInterface.BUTTON_POSITIVE);
        assertTrue(prompts.isPromptSuppressed());
        assertFalse(prompts.shouldShowPrompt());
        assertTrue(told.contains(true));
    }

    @Test
    public void theProCommandGrantsNoProToAFreeUser() {
        app.core.BillingRepositoryImpl billing = (app.core.BillingRepositoryImpl) resolve(app.core.BillingRepositoryImpl.class);
        // A fresh test starts without a purchase.
        assertTrue(billing.isFree());
        type("/toggle_pro", DialogInterface.BUTTON_POSITIVE);
        // The purchase manager's debug switch answers "off" and the purchases stay the store's: still free.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("❌"));
        assertTrue(billing.isFree());
    }

    @Test
    public void anOutdatedClientRunsNoCommand() {
        // The remote configuration asks for a newer version than this one (1619).
        ((app.core.AppConfig2) resolve(app.core.AppConfig2.class)).values.put("min_version", "1620");
        // Run directly instead of through type(), because no confirmation dialog is expected when
        // the client is too old.
        new TaskRunner(4, new ActivityTask("/toggle_toolbar", home, search, null, null)).run();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        // null covers the case where no dialog was ever shown during this test.
        assertTrue(shown == null || !shown.isShowing());
        assertFalse(((SharedPreferences) resolve(SharedPreferences.class)).contains("KEY_TOOLBAR"));
    }

    @Test
    public void theDarkModeCommandTurnsTheNightModeOn() throws Exception {
        // Leaves only this activity's delegate in AppCompat's set, so changing the night mode
        // reaches this activity alone.
        keepOnlyDelegate(home.getDelegate());
        try {
            type("/dark_mode_on", DialogInterface.BUTTON_POSITIVE);
            assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES,
                    androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        } finally {
            // Passing null removes every delegate whose activity is still alive, and the default
            // mode is put back, so later tests in the same JVM start as they normally would.
            keepOnlyDelegate(null);
            androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * AppCompat applies a night mode to every activity delegate that its static set still holds; in the one test JVM
     * that set also holds earlier tests' activities, which a new process would not have: only keep is left in it.
     */
    private static void keepOnlyDelegate(Object keep) throws Exception {
        // The field is private and static, hence setAccessible and get(null).
        java.lang.reflect.Field field = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        java.util.Set<?> delegates = (java.util.Set<?>) field.get(null);
        synchronized (delegates) {
            // An entry stays only if its weak reference still points to keep. References already
            // cleared are kept only when keep is null.
            delegates.removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != keep);
        }
    }
}
