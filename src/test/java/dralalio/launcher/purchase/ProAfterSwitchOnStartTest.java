/*
 * Checks that Pro features switched on in preferences before a purchase work as soon as the
 * purchase reaches BillingRepositoryImpl. One test connects LockScreenService, switches on the
 * lock-screen action, reports the purchase and double-taps the home's section scrollbar, expecting
 * a single lock-screen global action. The other switches on the battery glance and expects the
 * widget's event title to turn from null into a battery label. Both tests poll the main looper
 * with real sleeps between rounds; tearDown clears the service's static instance and resets the
 * program.
 */
package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;

import app.core.BatteryLabel;
import app.core.BillingRepositoryImpl;
import app.core.HomeWidgetController;
import app.core.LockScreenActionController;
import app.core.PurchasedState;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.lock_screen.LockScreenService;
import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Pro's parts switched on before the purchase work right after it: the licence state's listeners hear the purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class ProAfterSwitchOnStartTest {

    @After
    public void tearDown() throws Exception {
        // The service keeps itself in a static field, so it is cleared before the next test starts
        // another.
        LockScreenService.instance = null;
        AppStart.reset();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void theDoubleTapLocksRightAfterAPurchase() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LockScreenService service = Robolectric.setupService(LockScreenService.class);
        // Called by reflection so the service runs its connection step, as a connected
        // accessibility service would.
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        // "Double-tap to lock" switched on without Pro; then the test's own purchase through the billing stand-in.
        get(SharedPreferences.class).edit().putBoolean(LockScreenActionController.LOCK_SCREEN_ACTION_ENABLED_KEY, true).commit();
        get(BillingRepositoryImpl.class).onPurchasesUpdated(PurchasedState.INSTANCE);
        // Waits up to 200 rounds for the scrollbar's sections, since the taps need a section under
        // them.
        for (int i = 0; i < 200 && home.sectionScrollbar.getSections().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        android.view.View bar = home.sectionScrollbar.scrollbarView;
        long t = android.os.SystemClock.uptimeMillis();
        // On the last letter (the bar's first section, the search, opens the search).
        float y = bar.getHeight() - 1f;
        // Down at t, up at t+50, then a second down at t+150: the test expects the lock on that
        // second touch, without a closing up.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t + 150, t + 150, android.view.MotionEvent.ACTION_DOWN, 5f, y, 0));
        // Up to 100 rounds, ending once the service has recorded any global action.
        for (int i = 0; i < 100 && shadowOf(service).getGlobalActionsPerformed().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Exactly one action, the lock screen, must have been performed.
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void theGlancesBatterySwitchedOnBeforeThePurchaseShowsRightAfterIt() {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        Context context = RuntimeEnvironment.getApplication();
        // Level 37 on a scale of 50 gives 37 / 50 = 0.74, the "74%" checked below; the broadcast
        // is sticky, so a receiver registered after it still gets it.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 37).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        HomeWidgetController widget = get(HomeWidgetController.class);
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Before the purchase the switched-on battery shows nothing.
        assertEquals(null, widget.getState().eventTitle);
        get(BillingRepositoryImpl.class).onPurchasesUpdated(PurchasedState.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails the test if the title is anything but a battery label.
        BatteryLabel label = (BatteryLabel) widget.getState().eventTitle;
        assertEquals("74%", label.text);
    }
}
