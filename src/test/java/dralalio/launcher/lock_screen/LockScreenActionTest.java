/*
 * Robolectric tests run the double-tap lock action on the started program, each from a fresh
 * HomeActivity, and read its parts from the Koin GlobalContext: the billing repository, the shared
 * preferences and LockScreenActionController. One test connects LockScreenService and sends
 * touches to the home's alphabet bar. Three others go through tapTheLockSwitch, which opens the
 * Productivity settings page and clicks the row keyed by LOCK_SCREEN_ACTION_ENABLED_KEY. The last
 * calls performLockScreen directly. The static LockScreenService.instance and the started program
 * are shared between tests, so tearDown resets both after every test.
 */
package dralalio.launcher.lock_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;

import app.core.LockScreenActionController;
import app.core.MenuItemHolder;
import app.core.SettingsLauncher;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.ui.HomeActivity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The lock-screen action (the productivity page's double-tap action) from the started program: a double tap on the
 * home's list makes the container's LockScreenActionController lock the screen through the connected accessibility
 * service, LockScreenService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class LockScreenActionTest {

    @After
    public void tearDown() throws Exception {
        // The static field outlives the test instance; clearing it keeps a service connected here
        // out of the next test.
        LockScreenService.instance = null;
        AppStart.reset();
    }

    @Test
    public void aDoubleTapOnHomeLocksTheScreenThroughTheService() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // setupService creates the service, but it is not connected yet; the next call runs
        // onServiceConnected by reflection, since the callback is not public.
        LockScreenService service = Robolectric.setupService(LockScreenService.class);
        // The system connects the accessibility service once the user enabled it.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        // The action is Pro's: the test's own purchase through the billing stand-in; then "Double-tap to lock" is on.
        ((app.core.BillingRepositoryImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.core.BillingRepositoryImpl.class), null, null))
                .onPurchasesUpdated(app.core.PurchasedState.INSTANCE);
        ((android.content.SharedPreferences) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(android.content.SharedPreferences.class), null, null))
                .edit().putBoolean(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY, true).commit();
        // The home list's alphabet bar takes touches once its sections (the apps' letters) are there.
        for (int i = 0; i < 500 && home.sectionScrollbar.getSections().isEmpty(); i++) {
            // Each round advances the main looper by 20 ms and also sleeps 10 ms of real time, for
            // at most 500 rounds; the loop stops as soon as the bar has sections.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        android.view.View bar = home.sectionScrollbar.scrollbarView;
        // All events take their times from this one base, so the gaps between them (50 ms, then
        // 100 ms) are what the gesture sees.
        long t = android.os.SystemClock.uptimeMillis();
        // On the last letter (the bar's first section, the search, opens the search).
        float y = bar.getHeight() - 1f;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5f, y, 0));
        // The sequence ends on the second down, 150 ms after the first; no second up is sent.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 150, t + 150, android.view.MotionEvent.ACTION_DOWN, 5f, y, 0));
        // The lock runs in a coroutine off the test's thread: wait for it in real time too.
        for (int i = 0; i < 500 && shadowOf(service).getGlobalActionsPerformed().isEmpty(); i++) {
            // Same wait as above: the looper is advanced and real time passes, so a coroutine on
            // another thread can finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Exactly one global action must have been performed, and it must be the lock; a second
        // lock, or any other action, fails the test.
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void theProductivitySwitchStoresTheLockActionWhichStaysOffWithoutPro() {
        // Nothing is bought and no service is connected in this test.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user has turned the accessibility service on.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(home, LockScreenService.class).flattenToString());
        SettingsActivity settings = tapTheLockSwitch(home);
        // From Java, Koin's get takes the Kotlin class and null for both the qualifier and the
        // parameters.
        LockScreenActionController controller = (LockScreenActionController) GlobalContext.INSTANCE.get()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(LockScreenActionController.class), null, null);
        // The tap stores true even though the action stays off, so the stored switch and the
        // controller's answer are checked apart.
        assertTrue(settings.getSharedPrefs().getBoolean(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY, false));
        // The action is Pro's: with nothing bought (the billing stand-in), it stays off.
        assertFalse(controller.getLockScreenActionEnabled());
    }

    @Test
    public void aSecondTapOnTheLockSwitchTurnsTheActionOff() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(home, LockScreenService.class).flattenToString());
        ((app.core.BillingRepositoryImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.core.BillingRepositoryImpl.class), null, null))
                .onPurchasesUpdated(app.core.PurchasedState.INSTANCE);
        SettingsActivity settings = tapTheLockSwitch(home);
        assertTrue(settings.getSharedPrefs().getBoolean(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY, false));
        // The same key search as in tapTheLockSwitch finds the row again for the second click.
        List<MenuItemHolder> rows = settings.navigator.adapter.content.rows;
        int position = 0;
        while (!rows.get(position).key.equals(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY)) position++;
        settings.navigator.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is true here, so the assertion passes only if false was actually stored, not
        // if the key is missing.
        assertFalse(settings.getSharedPrefs().getBoolean(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY, true));
    }

    @Test
    public void withTheServiceOffTheSwitchAsksToTurnItOnAndOpensTheAccessibilitySettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapTheLockSwitch(home);
        // Waits for a dialog for at most 100 steps of 20 ms of looper time, with no real sleep.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.pref_lock_screen_implementation), shadowOf(ask).getTitle().toString());
        // The positive button is the one that should start the accessibility settings screen.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings intent is read from the application's shadow, not from the home's.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS,
                shadowOf(home.getApplication()).getNextStartedActivity().getAction());
    }

    /** Opens the Productivity settings page from the home screen and taps its lock action switch. */
    private static SettingsActivity tapTheLockSwitch(HomeActivity home) {
        // openSettings only starts an intent; the next line builds the SettingsActivity from the
        // intent the home started.
        new SettingsLauncher().openSettings(home, null, SettingsScreen.PRODUCTIVITY);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<MenuItemHolder> rows = settings.navigator.adapter.content.rows;
        int position = 0;
        while (!rows.get(position).key.equals(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY)) position++;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled first and the looper idled.
        settings.navigator.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        settings.navigator.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets the click's work on the main thread finish before the caller reads the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void aServiceThatIsOnButNotRunningShowsTheBrokenServiceDialog() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The user turned the service on, but the system has not connected it.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(home, LockScreenService.class).flattenToString());
        LockScreenActionController controller = (LockScreenActionController) GlobalContext.INSTANCE.get()
                .get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(LockScreenActionController.class), null, null);
        // runBlocking gets a Java lambda that hands its continuation to the suspending
        // performLockScreen, and returns its boxed Boolean result.
        Object locked = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> controller.performLockScreen(false, continuation));
        // The service is enabled in settings but not connected, so the lock fails and returns
        // false.
        assertFalse((Boolean) locked);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The failed lock leaves the broken-service dialog showing, with no looper idle needed
        // before the check.
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.accessibility_service_broken_title),
                shadowOf(dialog).getTitle().toString());
    }
}
