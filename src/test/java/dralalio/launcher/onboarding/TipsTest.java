package dralalio.launcher.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.BindingPair;
import app.core.CardBuilder;
import app.core.CardContext;
import app.core.MessageKey;
import app.core.NotificationCallback;
import app.core.TipCard;
import app.core.WidgetStore;
import app.core.OnboardingActionHandler;
import app.core.OnboardingController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeStartTest;

import java.time.Duration;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen's tips on the started program: while the alphabet tip is due, its card's button shows the alphabet
 * overlay over the home screen, the tip is marked seen (it shows once), and a tap on the overlay dismisses it; the Pro
 * tips are for tablets only; with usage access the new-year tip tells how often the apps were opened this year.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class TipsTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void theAlphabetTipShowsItsOverlayOnceAndATapDismissesIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnboardingController tips = (OnboardingController) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(OnboardingController.class), null, null);
        // The tip is due (its seen flag cleared, as a new user's onboarding leaves it).
        tips.setFlag(false, 32L);
        assertTrue(tips.shouldShowPrompt(MessageKey.LEFT_ALPHABET_ONBOARDING));

        // The card's "Got it" button.
        new OnboardingActionHandler(tips, 5).invoke(null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View handle = home.getContentContainer().findViewById(R.id.handle_left);
        assertNotNull(handle);
        assertFalse(tips.shouldShowPrompt(MessageKey.LEFT_ALPHABET_ONBOARDING));

        ((View) handle.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(home.getContentContainer().findViewById(R.id.handle_left));
    }

    @Test
    public void aDueProTipIsNotShownOnAPhone() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        OnboardingController tips = (OnboardingController) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(OnboardingController.class), null, null);
        tips.setFlag(false, 16384L);
        assertFalse(tips.shouldShowPrompt(MessageKey.PRO_ONBOARDING_BUNDLE));
        // A free tip that is due shows.
        tips.setFlag(false, 256L);
        assertTrue(tips.shouldShowPrompt(MessageKey.FAMILIARIZE_ONBOARDING));
    }

    /** The device's user gave the app usage access before the start. */
    public static class UsageAccessApplication extends InstalledApps.Application {
        @Override
        public void onCreate() {
            shadowOf(getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                    getPackageName(), AppOpsManager.MODE_ALLOWED);
            super.onCreate();
        }
    }

    @Test
    @Config(application = UsageAccessApplication.class, shadows = HomeStartTest.LaunchRecordingLauncherApps.class)
    public void withUsageAccessTheNewYearTipTellsThisYearsLaunches() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Mail and Maps, each launched from its row.
        launch(home, "Mail");
        launch(home, "Maps");
        NotificationCallback tip = null;
        // The tip is due (never shown): the start filed it among the cards.
        for (Object pair : ((WidgetStore) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(WidgetStore.class), null, null)).userProperty.subscriptions) {
            if (((BindingPair) pair).first == MessageKey.NEW_YEAR_STATISTICS) tip = ((BindingPair) pair).second;
        }
        assertNotNull(tip);
        String expected = home.getString(R.string.tip_usage_stats_message, 2);
        TipCard card = null;
        for (int i = 0; i < 250 && (card == null || !expected.contentEquals(card.message)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            card = tip.createTip(MessageKey.NEW_YEAR_STATISTICS, new CardContext(home, new CardBuilder()));
            Thread.sleep(20);
        }
        assertEquals(expected, card.message.toString());
    }

    /**
     * Taps the row of the app labelled [label] in the home screen's list, once the list shows it, and waits until the
     * launch is recorded (an Oc row more); a tap on a row that the list rebound meanwhile is tried again.
     */
    private static void launch(HomeActivity home, String label) throws InterruptedException {
        long before = launches();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TextView row = find(home.tileGridController.getRecyclerView(), label);
            if (row != null && ((View) row.getParent()).performClick()) {
                for (int j = 0; j < 50; j++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    if (launches() > before) return;
                    Thread.sleep(10);
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError(label + " not launched");
    }

    private static long launches() {
        Database database = (Database) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Database.class), null, null);
        try (android.database.Cursor c = database.query("SELECT COUNT(*) FROM Oc", null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    private static TextView find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
