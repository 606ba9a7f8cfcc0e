package dralalio.launcher.analytics.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.core.AnalyticsClient;
import app.core.FirebaseAnalyticsWrapper;
import app.core.ServerHosts;
import app.core.SettingsLauncher;
import app.core.StateEnum;
import app.core.TermsMigrationController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsPagesTest;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Executors;

import kotlinx.serialization.json.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/**
 * The privacy settings page of the started program (the advanced settings' privacy row): turning the functional
 * analytics on stores the choice, hands the consent to the analytics SDK and syncs it to the backend (the GDPR sync,
 * under the SDK stand-in's app instance id), turning it off ends the process with it off; the wellbeing page's data
 * request reaches the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class PrivacyConsentStartTest {

    @After
    public void tearDown() throws Exception {
        // The work that the page's switches queue (the consent sync, the weekly usage report) goes with the test.
        WorkManagerImpl work = WorkManagerImpl.getInstance();
        if (work != null) {
            work.cancelAllWork().getResult().get();
            work.pruneWork().getResult().get();
        }
        AppStart.reset();
    }

    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Opens settings from the home screen on the advanced page and clicks its privacy settings row (the privacy page). */
    public static SettingsActivity openPrivacySettings(HomeActivity home) throws Exception {
        new SettingsLauncher().openSettings(home, null, SettingsScreen.ADVANCED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsPagesTest.clickRow(settings, "KEY_ANALYTICS");
        idle(100);
        return settings;
    }

    /** The privacy page's functional analytics dialog answered with button. */
    private static void answerFunctionalAnalytics(HomeActivity home, int button) throws Exception {
        openPrivacySettings(home);
        // Its functional analytics tile opens the analytics dialog; "enable" turns analytics on, "disable" off.
        SheetRows.click(home.getString(R.string.privacy_functional_analytics_title));
        idle(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The started program (the user accepted the current terms at the first start) turns the functional analytics on. */
    private static HomeActivity turnOnFunctionalAnalytics() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        get(TermsMigrationController.class).acceptMigrationTarget(StateEnum.V2);
        answerFunctionalAnalytics(home, DialogInterface.BUTTON_POSITIVE);
        return home;
    }

    @Test
    public void turningOnAnalyticsInThePrivacyPageGrantsTheAnalyticsConsent() throws Exception {
        turnOnFunctionalAnalytics();
        SharedPreferences preferences = get(SharedPreferences.class);
        AnalyticsClient sdk = AnalyticsClient.of(get(FirebaseAnalyticsWrapper.class).getAnalytics());
        for (int i = 0; i < 500 && !sdk.consent.containsKey("analytics_storage"); i++) idle(20);
        assertTrue(preferences.getBoolean("dralalio.launcher.key.ANALYTICS", false));
        assertEquals("granted", sdk.consent.getString("analytics_storage"));
        assertEquals("denied", sdk.consent.getString("ad_storage"));
    }

    @Test
    public void turningOffAnalyticsInThePrivacyPageDeniesItsConsentAndEndsTheProcessWithAnalyticsOff() throws Exception {
        HomeActivity home = turnOnFunctionalAnalytics();
        SharedPreferences preferences = get(SharedPreferences.class);
        for (int i = 0; i < 500 && !preferences.getBoolean("dralalio.launcher.key.ANALYTICS", false); i++) idle(20);
        // Turning it off ends the process once analytics is off; the test keeps its own.
        int[] exit = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            answerFunctionalAnalytics(home, DialogInterface.BUTTON_NEGATIVE);
            for (int i = 0; i < 500 && exit[0] < 0; i++) idle(20);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exit[0]);
        // The analytics SDK was told that its consent is denied, and after a new start analytics is off.
        AnalyticsClient sdk = AnalyticsClient.of(get(FirebaseAnalyticsWrapper.class).getAnalytics());
        for (int i = 0; i < 500 && !"denied".equals(sdk.consent.getString("analytics_storage")); i++) idle(20);
        assertEquals("denied", sdk.consent.getString("analytics_storage"));
        AppStart.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertFalse(get(SharedPreferences.class).getBoolean("dralalio.launcher.key.ANALYTICS", true));
    }

    @Test
    public void turningOnAnalyticsInThePrivacyPageStoresTheConsentAtTheBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (BackendStandIn servers = BackendStandIn.start(new File("target/test-served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            // WorkManager.initialize keeps the instance that an earlier test class made (its static default instance
            // outlives the test): that one tracks the network of the earlier test's context, so the sync's network
            // constraint was never met there. This test makes its own on its context.
            WorkManagerImpl.setDelegate(null);
            Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
            // The device is online (the sync waits for a validated network).
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
            turnOnFunctionalAnalytics();
            // The installation's app instance id, which the sync names.
            Task<String> id = AnalyticsClient.of(get(FirebaseAnalyticsWrapper.class).getAnalytics()).getAppInstanceId();
            // The sync (GdprConsentSyncWorker) runs ten seconds after the change (on WorkManager's clock, the wall clock).
            for (int i = 0; i < 600 && !(id.isComplete() && servers.getConsents().containsKey(id.getResult())); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(100);
            }
            JsonObject consent = servers.getConsents().get(id.getResult());
            assertEquals("true", String.valueOf(consent.get("consentGiven")));
            assertEquals("false", String.valueOf(consent.get("marketingConsent")));
        } finally {
            WorkManager.getInstance(context).cancelAllWork().getResult().get();
            WorkManager.getInstance(context).pruneWork().getResult().get();
            WorkManagerImpl.setDelegate(null);
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    @Test
    public void turningOnMarketingAnalyticsStoresThatChoiceAlone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        get(TermsMigrationController.class).acceptMigrationTarget(StateEnum.V2);
        SharedPreferences preferences = get(SharedPreferences.class);
        openPrivacySettings(home);
        // The marketing analytics tile opens its dialog; "enable" turns marketing analytics on.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        SheetRows.click(context.getString(R.string.privacy_marketing_analytics_title));
        for (int i = 0; i < 250 && (ShadowDialog.getLatestDialog() == before || !(ShadowDialog.getLatestDialog() instanceof AlertDialog)); i++) idle(20);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && !preferences.contains("dralalio.launcher.key.MARKETING_ANALYTICS_ENABLED"); i++) idle(20);
        assertTrue(preferences.getBoolean("dralalio.launcher.key.MARKETING_ANALYTICS_ENABLED", false));
        assertEquals(false, preferences.getBoolean("dralalio.launcher.key.ANALYTICS", false));
    }

    @Test
    public void requestingMyDataInTheWellbeingPageGivesTheBackendsDownloadLink() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new File("target/test-served"))) {
            System.setProperty(ServerHosts.PROPERTY, servers.getBase());
            requestMyData();
            Context context = RuntimeEnvironment.getApplication();
            String done = context.getString(R.string.analytics_request_data_successful_title);
            for (int i = 0; i < 500 && !done.contentEquals(String.valueOf(shadowOf(ShadowDialog.getLatestDialog()).getTitle())); i++) idle(20);
            // The answer's "open link" opens the download that the backend named.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(100);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(String.valueOf(opened), opened.getDataString().startsWith("https://data.service.example/takeout/"));
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    @Test
    public void requestingMyDataWithTheBackendDownTellsTheUserItFailed() throws Exception {
        // No backend answers (the servers' root names a closed port).
        System.setProperty(ServerHosts.PROPERTY, "http://127.0.0.1:9");
        try {
            requestMyData();
            String request = RuntimeEnvironment.getApplication().getString(R.string.analytics_request_data);
            for (int i = 0; i < 500 && !request.equals(ShadowToast.getTextOfLatestToast()); i++) idle(20);
            assertEquals(request, ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty(ServerHosts.PROPERTY);
        }
    }

    /** The wellbeing page (the privacy page's wellbeing tile): "count me in", then on the page again "request my data". */
    private static void requestMyData() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String wellbeing = home.getString(R.string.digital_wellbeing_initiative);
        SettingsActivity settings = openPrivacySettings(home);
        SheetRows.click(wellbeing);
        SheetRows.clickPositive();
        idle(100);
        settings.finish();
        openPrivacySettings(home);
        SheetRows.click(wellbeing);
        SheetRows.clickPositive();
    }
}
