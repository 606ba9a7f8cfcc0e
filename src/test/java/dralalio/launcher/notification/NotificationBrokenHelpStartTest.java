/*
 * Follows the broken-notifications help under Robolectric in the started program, from its card
 * action through a dialog and a sheet to the settings screen it launches. The card action is
 * invoked directly with the onboarding controller taken from Koin. Each click is followed by
 * idling the main looper, so the next dialog or sheet exists before it is looked up. Finally the
 * test checks the action of the next started activity's intent.
 */
package dralalio.launcher.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import app.core.NotificationCardAction;
import app.core.NotificationOnboardingController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The "notifications broken" help, from the broken card's button to the system setting it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class NotificationBrokenHelpStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void theBrokenNotificationsHelpOpensTheBatteryOptimizationSettings() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        NotificationOnboardingController onboarding = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(NotificationOnboardingController.class), null, null);
        // The broken card's "Fix it" button: the help dialog, then its change-settings sheet.
        new NotificationCardAction(onboarding, 2).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recently shown dialog, the help, and presses its positive button, which
        // leads on to the change-settings sheet.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        SheetRows.click(context.getString(R.string.dialog_notifications_broken_button_battery));
        SheetRows.clickPositive();
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * Clicks the view, then drains the main looper, so the dialog or sheet that the click opens is
     * shown before the next step looks for it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
