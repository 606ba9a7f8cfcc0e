/*
 * Checks the terms gate over the running program. Each test starts the home activity and then
 * builds NoThemesActivity, which closes while the needed terms are missing. The tests then accept
 * a terms version through TermsMigrationController, which is resolved from Koin like the other
 * services. A third test accepts the terms from their home card through the dialog and the
 * analytics sheet, then waits for the stored version, the analytics consent and the thank-you
 * dialog.
 */
package dralalio.launcher.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;

import app.core.AppConfig2;
import app.core.BindingPair;
import app.core.CardBuilder;
import app.core.CardContext;
import app.core.ConsentStore;
import app.core.EventBus;
import app.core.MessageKey;
import app.core.TermsListener;
import app.core.TipCard;
import app.core.StateEnum;
import app.core.TermsMigrationController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The terms that the onboarding's first step asks for, on the started program: until they are accepted every screen
 * but home closes; accepting stores the accepted version; newer terms that must be acknowledged close the screens
 * again until they are accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class TermsTest {

    /**
     * Runs after every test, failed ones included, so Koin and AppStart's state do not carry into
     * the next test.
     */
    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    /**
     * Resolves an instance of the given Java class from the global Koin context, with no qualifier
     * and no parameters; callers cast the result to the type they asked for.
     */
    private static Object get(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void screensCloseUntilTheTermsAreAcceptedAndAcceptingStoresTheVersion() {
        // Starts the home first, so the program's services exist before the gated screen is built.
        Robolectric.buildActivity(HomeActivity.class).setup();
        NoThemesActivity before = Robolectric.buildActivity(NoThemesActivity.class).setup().get();
        // With no terms accepted, the screen finishes while it is being created.
        assertTrue(before.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.terms_not_accepted), ShadowToast.getTextOfLatestToast());

        ((TermsMigrationController) get(TermsMigrationController.class)).acceptMigrationTarget(StateEnum.V2);
        // Accepting V2 stores 2 under the accepted-version key; the default 0 is what is read when
        // nothing was stored.
        assertEquals(2, ((SharedPreferences) get(SharedPreferences.class)).getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0));
        // A freshly built screen is checked, because the first one had already finished.
        assertFalse(Robolectric.buildActivity(NoThemesActivity.class).setup().get().isFinishing());
    }

    @Test
    public void newerTermsThatMustBeAcknowledgedCloseScreensUntilAccepted() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        TermsMigrationController terms = (TermsMigrationController) get(TermsMigrationController.class);
        // Only the older V1 terms are accepted, so the current target is still unaccepted.
        terms.acceptMigrationTarget(StateEnum.V1);
        ((AppConfig2) get(AppConfig2.class)).values.put("terms_force_ack_of_migration_target", "true");
        // Forcing acknowledgement of the migration target makes screens close again, even though
        // V1 was accepted earlier.
        assertTrue(Robolectric.buildActivity(NoThemesActivity.class).setup().get().isFinishing());

        terms.acceptMigrationTarget(StateEnum.V2);
        // Once the target V2 is accepted, the forced acknowledgement is met and the screen stays
        // open.
        assertFalse(Robolectric.buildActivity(NoThemesActivity.class).setup().get().isFinishing());
    }

    /**
     * Reports whether any subscription on the bus is keyed to the terms migration card, which is
     * how these tests tell that the card is filed.
     */
    private static boolean cardShown(EventBus bus) {
        // Holds the bus's monitor during the walk, so it does not interleave with other code that
        // locks the same object.
        synchronized (bus) {
            for (Object pair : bus.subscriptions) {
                if (((BindingPair) pair).first == MessageKey.TERMS_MIGRATION) return true;
            }
        }
        return false;
    }

    @Test
    public void newTermsAreAcceptedFromTheirCardAndTheAnalyticsOptInTurnsAnalyticsOn() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EventBus bus = (EventBus) get(EventBus.class);
        // No terms accepted yet (the first start's screen asks for them): no card.
        assertFalse(cardShown(bus));
        // The user accepted the older terms; the current ones (V2) are the migration's target.
        ((TermsMigrationController) get(TermsMigrationController.class)).acceptMigrationTarget(StateEnum.V1);
        // Accepting only V1 leaves V2 as the target, so the migration card is now filed.
        assertTrue(cardShown(bus));

        TermsListener listener = (TermsListener) get(TermsListener.class);
        TipCard card = listener.createTip(MessageKey.TERMS_MIGRATION, new CardContext(home, new CardBuilder()));
        // Runs the card's button action directly, as a tap on it would, with no view passed.
        card.action.invoke(card, null);
        // The new terms' dialog, then the analytics opt-in sheet: "Continue", then "Help improve".
        SheetRows.awaitSheet();
        SheetRows.clickPositive();
        SheetRows.awaitSheet();
        SheetRows.clickPositive();
        SharedPreferences preferences = (SharedPreferences) get(SharedPreferences.class);
        ConsentStore consent = (ConsentStore) get(ConsentStore.class);
        // Waits up to 400 rounds for both results. Each round advances the main looper clock by 50
        // ms and sleeps 10 ms of real time for work done off the main thread. The loop ends early
        // once version 2 is stored and analytics is on.
        for (int i = 0; i < 400 && (preferences.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0) != 2 || !consent.isAnalyticsEnabled()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        // Asserted after the loop, because the loop also ends when its rounds run out.
        assertEquals(2, preferences.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0));
        assertTrue(consent.isAnalyticsEnabled());
        // After acceptance the card's subscription is gone.
        assertFalse(cardShown(bus));
        // Two seconds on, the thank-you for turning analytics on shows (waited for: it would show over the next test).
        String thanks = home.getString(R.string.accept_new_terms_analytics_enabled_thank_you_message);
        // Same bounded wait: it ends once the newest dialog is an AlertDialog whose message equals
        // the thank-you text.
        for (int i = 0; i < 400 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
                && thanks.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Casts the newest dialog, so a different dialog type fails the test with a cast error
        // rather than a mismatch.
        assertEquals(thanks, String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
    }
}
