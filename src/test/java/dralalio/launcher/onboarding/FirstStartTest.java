package dralalio.launcher.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.core.AppConfig2;
import app.core.BillingRepositoryImpl;
import app.core.MessageKey;
import app.core.OnboardingController;
import app.core.FirstStartFragment;
import app.core.ServerHosts;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The first start, through the started program's onboarding flow: its first step keeps the detected country, then
 * the terms show (FirstStartFragment, which StartupController adds to the home screen); accepting them stores the
 * accepted version and the flow goes on, declining keeps them. The steps after the terms follow their variants.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class FirstStartTest {
    private static final String ACCEPTED = "dralalio.launcher.key.TERMS_ACCEPTED_VERSION";

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    private static SharedPreferences preferences() {
        return (SharedPreferences) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
    }

    /** A first start: the home screen that the test device's user has not been through the onboarding on. */
    private static HomeActivity firstStart() {
        preferences().edit().remove("dralalio.launcher.key.ONBOARDING_STEP").commit();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The home screen's first-start screen once its intro has played and its buttons show. */
    private static FirstStartFragment termsShown(HomeActivity activity) {
        // The first step (the country) goes on from a background thread: wait, bounded, for the terms screen.
        for (int i = 0; i < 500 && activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return (FirstStartFragment) activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment");
    }

    @Test
    public void theTermsShowOnAFirstStartAndAcceptingThemStoresTheVersionAndGoesOn() {
        HomeActivity activity = firstStart();
        FirstStartFragment fragment = termsShown(activity);
        assertNotNull(fragment);

        fragment.buttonPositive.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, preferences().getInt(ACCEPTED, 0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment"));
    }

    /** The home list's row (its clickable view) that shows text, or null. */
    private static View row(HomeActivity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View label = dralalio.launcher.ui.SheetRows.find(activity.tileGridController.getRecyclerView(),
                view -> view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()));
        View row = label;
        while (row != null && !row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    /** The favourites' step after the terms: Maps picked and confirmed, the flow goes on. */
    private static void pickMaps(HomeActivity activity) {
        for (int i = 0; i < 100 && row(activity, "Maps") == null; i++) LockSupport.parkNanos(10_000_000L);
        row(activity, "Maps").performClick();
        row(activity, activity.getString(R.string.button_confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void afterTheTermsTheFavouritesStepPicksTheFavouritesAndKeepsTheUserUntilConfirmed() {
        HomeActivity activity = firstStart();
        termsShown(activity).buttonPositive.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(row(activity, activity.getString(R.string.edit_favorites_screen_title)));
        // Back keeps the user on the onboarding's step.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(row(activity, activity.getString(R.string.edit_favorites_screen_title)));
        pickMaps(activity);
        assertNull(row(activity, activity.getString(R.string.edit_favorites_screen_title)));
        app.core.LauncherModel model = (app.core.LauncherModel) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(app.core.LauncherModel.class), null, null);
        assertEquals("org.example.maps", ((app.core.AppEntry) model.favorite.get(0)).info.packageName);
    }

    @Test
    public void theFirstStepKeepsTheDetectedCountryBeforeTheTermsShow() {
        shadowOf((TelephonyManager) ApplicationProvider.getApplicationContext().getSystemService(TelephonyManager.class))
                .setSimCountryIso("de");
        preferences().edit().remove("dralalio.launcher.key.USER_COUNTRY").commit();
        HomeActivity activity = firstStart();
        assertNotNull(termsShown(activity));
        assertTrue(preferences().getString("dralalio.launcher.key.USER_COUNTRY", "").toUpperCase().startsWith("DE|"));
    }

    @Test
    public void decliningTheTermsKeepsThem() {
        HomeActivity activity = firstStart();
        FirstStartFragment fragment = termsShown(activity);

        fragment.buttonNegative.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, preferences().getInt(ACCEPTED, 0));
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag("first_start_fragment"));
    }

    /** A first start with the onboarding's variant set: the terms accepted and Maps picked in the favourites' step. */
    private HomeActivity pastTheTermsAndFavouritesWith(String variant, String value) {
        HomeActivity activity = firstStart();
        ((AppConfig2) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppConfig2.class), null, null))
                .values.put(variant, value);
        termsShown(activity).buttonPositive.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        pickMaps(activity);
        return activity;
    }

    @Test
    public void afterTheTermsTheCutoutVariantHighlightsTheFavouritesUntilTapped() {
        HomeActivity activity = pastTheTermsAndFavouritesWith("onboarding_highlight_favorites_variant", "cutout");

        View highlight = activity.findViewById(R.id.cutout_overlay);
        assertNotNull(highlight);
        ((View) highlight.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.findViewById(R.id.cutout_overlay));
        // The onboarding ends on the home, whose list heads with the favourite picked in the step.
        dralalio.launcher.ui.AppDrawerJobsTest.scrollPastCards(activity.tileGridController.getRecyclerView());
        View first = dralalio.launcher.ui.SheetRows.find(activity.tileGridController.getRecyclerView(), view -> view instanceof android.widget.TextView
                && ((View) view.getParent().getParent()).getId() != dralalio.launcher.R.id.swipe_container);
        assertEquals("Maps", ((android.widget.TextView) first).getText().toString());
    }

    @Test
    public void theFeatureDiscoveryTipsVariantRetiresTheLegacyTipsAfterTheTerms() {
        HomeActivity activity = firstStart();
        ((AppConfig2) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppConfig2.class), null, null))
                .values.put("onboarding_tips_variant", "feature_discovery");
        OnboardingController tips = (OnboardingController) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(OnboardingController.class), null, null);
        assertTrue(tips.shouldShowPrompt(MessageKey.ONBOARDING_BUNDLE));
        termsShown(activity).buttonPositive.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        pickMaps(activity);

        // The tips step (ServiceFactory 16's machine, its feature-discovery variant) marks the legacy tips seen.
        assertFalse(tips.shouldShowPrompt(MessageKey.ONBOARDING_BUNDLE));
        // It files both of its cards (customize, choose features), which no file gives texts: the home makes no row
        // for them (no endless recursion for a card), and the onboarding runs on to its end.
        app.core.SubscriptionHub hub = (app.core.SubscriptionHub) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(app.core.SubscriptionHub.class), null, null);
        synchronized (hub) {
            assertTrue(hub.subscriptions.toString(), hub.subscriptions.stream().anyMatch(
                    pair -> ((app.core.BindingPair) pair).first == MessageKey.ONBOARDING_CHOOSE_FEATURES));
            // The legacy tips it marks seen are asked again: their cards leave the hub and the home.
            assertFalse(hub.subscriptions.toString(), hub.subscriptions.stream().anyMatch(
                    pair -> ((app.core.BindingPair) pair).first == MessageKey.ONBOARDING_BUNDLE));
        }
        app.core.SearchScreen search = (app.core.SearchScreen) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(app.core.SearchScreen.class), null, null);
        java.util.function.Supplier<Boolean> bundleShown = () -> search.getItems().stream().anyMatch(item ->
                item instanceof app.core.FavoriteItem && ((app.core.FavoriteItem) item).favorite == MessageKey.ONBOARDING_BUNDLE);
        for (int i = 0; i < 200 && bundleShown.get(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        assertFalse(search.getItems().toString(), bundleShown.get());
        app.core.ConfigBuilder steps = new app.core.ConfigBuilder();
        new app.core.OnboardingConfigBlock((AppConfig2) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(AppConfig2.class), null, null), 0).invoke(steps);
        assertEquals(steps.size(), preferences().getInt("dralalio.launcher.key.ONBOARDING_STEP", 0));
    }

    @Test
    public void thePaywallVariantShowsTheStoresPlansAfterTheTermsRefusesTheBuyAndClosingGoesOn() {
        // The store's catalogue in the billing stand-in, before the start loads it; the backend stand-in takes check-sku.
        dralalio.launcher.purchase.PurchaseScreenStartTest.putUpTheStoresCatalogue(ApplicationProvider.getApplicationContext());
        BackendStandIn servers = BackendStandIn.start(new File("target/test-served"));
        System.setProperty(ServerHosts.PROPERTY, servers.getBase());
        try {
            HomeActivity activity = pastTheTermsAndFavouritesWith("onboarding_paywall_variant", "default");

            Fragment paywall = activity.getSupportFragmentManager().findFragmentByTag("onboarding_paywall_fragment");
            assertNotNull(paywall);
            View monthly = button(paywall, "€3.99 / month");
            assertNotNull(button(paywall, "€29.99 / year"));
            int step = preferences().getInt("dralalio.launcher.key.ONBOARDING_STEP", 0);
            // Buying: the store stand-in refuses, and nothing is unlocked.
            ShadowToast.reset();
            monthly.performClick();
            for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                LockSupport.parkNanos(25_000_000L);
            }
            String refusal = ShadowToast.getTextOfLatestToast();
            assertTrue(refusal, refusal != null && refusal.contains("BILLING_UNAVAILABLE"));
            assertTrue(((BillingRepositoryImpl) GlobalContext.INSTANCE.get().get(
                    JvmClassMappingKt.getKotlinClass(BillingRepositoryImpl.class), null, null)).isFree());

            // Closing it goes on with the onboarding.
            button(paywall, activity.getString(R.string.button_close)).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("onboarding_paywall_fragment"));
            assertTrue(preferences().getInt("dralalio.launcher.key.ONBOARDING_STEP", 0) > step);
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
            servers.close();
        }
    }

    /** The paywall's button that shows text, or null. */
    private static View button(Fragment paywall, String text) {
        return dralalio.launcher.ui.SheetRows.find(paywall.requireView(),
                view -> view instanceof android.widget.Button && text.contentEquals(((android.widget.Button) view).getText()));
    }
}
