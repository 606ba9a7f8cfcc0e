/*
 * Runs CustomIconUploadWorker against the Robolectric-started application and a local server from
 * BackendStandIn, and checks which stored custom icons it sends. start points ServerHosts at that
 * server through a JVM system property, writes the preferences and remote-config switch, records a
 * session only when asked, and inserts one custom icon row of a given age. upload builds the
 * worker by hand and blocks on its suspending doWork, and waiting counts the rows a query still
 * returns. Each test opens its own server with try-with-resources, and tearDown clears the
 * property and resets AppStart.
 */
package dralalio.launcher.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.ComponentFolder;
import app.core.CustomIconInsert;
import app.core.CustomIconQuery;
import app.core.CustomIconUploadsKt;
import app.core.RemoteConfig;
import app.core.ServerHosts;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The icon assistant's upload (CustomIconUploadWorker) on the started program: the custom icons chosen since the
 * assistant was turned on, at least six hours ago, go to the backend, and their rows are marked as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class CustomIconUploadStartTest {
    /**
     * One hour in milliseconds; every age below is a multiple of it, e.g. 48 * HOUR = 172,800,000
     * ms for two days.
     */
    private static final long HOUR = 3_600_000L;

    @After
    public void tearDown() throws Exception {
        // The property is global to the JVM, so it is cleared after every test, failing ones
        // included, before any other test can read a closed server's address.
        System.clearProperty(ServerHosts.PROPERTY);
        AppStart.reset();
    }

    /**
     * Fetches a Koin-registered instance by its Java class converted to a KClass, with no
     * qualifier and no parameters; GlobalContext.get() needs Koin to be started already.
     */
    private static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static ListenableWorker.Result upload() throws Exception {
        // The worker is not enqueued, so WorkManager never schedules it, applies constraints or
        // acts on a retry; the parameters only need a fresh id, empty input, no tags and run
        // attempt 0.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, null, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        CustomIconUploadWorker worker = new CustomIconUploadWorker(RuntimeEnvironment.getApplication(), parameters);
        // The lambda passes runBlocking's continuation to the suspending doWork, so the worker's
        // Result comes back on this thread once the work ends.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));
    }

    private static int waiting(Database database, long from) {
        // Counts the custom icon rows the query returns from from to now; the tests read a drop
        // from 1 to 0 as the row having been marked sent.
        return CustomIconUploadsKt.dbQueryList(database.getCustomIconDao().db, true, false,
                new CustomIconQuery(from, System.currentTimeMillis(), "", 0)).size();
    }

    /**
     * The started program with the assistant on two days ago and a custom icon chosen ageHours ago; the session if
     * signedIn. The process is started for the work alone, as WorkManager starts it: no home screen has loaded the apps.
     */
    private static Database start(BackendStandIn servers, boolean signedIn, long ageHours) {
        // Set before any backend call reads the host, so the worker talks to this test's server.
        System.setProperty(ServerHosts.PROPERTY, servers.getBase());
        // One instant for both ages: with ageHours 24 the icon is 24 hours old, 24 hours after the
        // assistant's enable date.
        long now = System.currentTimeMillis();
        // The assistant turned on two days ago, analytics on, the categorization permission given, the remote switch on.
        get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.ICON_ASSISTANT_ENABLED", true)
                .putLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", now - 48 * HOUR)
                .putBoolean("dralalio.launcher.key.ANALYTICS", true)
                .putBoolean("dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", true).commit();
        get(RemoteConfig.class).values.put("allow_custom_icon_upload", "true");
        // The retry test passes false here and expects Result.retry() with the row left waiting.
        if (signedIn) {
            LauncherContext.onFailure(get(LauncherContext.class),
                    new app.core.Failure2(UUID.randomUUID(), "user@mail.example", "session-1", new app.core.SettingsChangeEvent(true, false, false), null));
        }
        // A custom icon, stored as the icon writer stores it.
        Database database = get(Database.class);
        // The last record value is the choice time, now - ageHours * HOUR, the only thing the
        // tests vary.
        CustomIconUploadsKt.dbQueryList(database.getCustomIconDao().db, false, true, connection ->
                new CustomIconInsert().apply(connection, new app.core.CustomIconRecord(0, new ComponentFolder(1, 0),
                        "mail_icon", "org.example.iconpack", null, "org.example.iconpack", "", 0, now - ageHours * HOUR)));
        return database;
    }

    @Test
    public void theIconAssistantSendsTheChosenIconsToTheBackend() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new File("target/run/served"))) {
            // 24 hours is past the six-hour hold and after the 48-hour-old enable date, so the row
            // should go out.
            Database database = start(servers, true, 24);
            // The window reaches back to the enable date, so the row inserted 24 hours ago lies
            // inside it.
            long from = System.currentTimeMillis() - 48 * HOUR;
            assertEquals(1, waiting(database, from));
            assertEquals(ListenableWorker.Result.success(), upload());
            assertEquals(0, waiting(database, from));
            // Each icon is posted under its component's package, not the app's label.
            JsonObject sent = (JsonObject) servers.getIconSelections().get(0);
            String packageName = ((JsonPrimitive) sent.get("packageName")).getContent();
            // The className check ties the sent package to the component the row points at, whose
            // class is Main.
            assertEquals(packageName + ".Main", ((JsonPrimitive) sent.get("className")).getContent());
            // The package is the failure message, so a wrong prefix prints what was sent.
            assertTrue(packageName, packageName.startsWith("org.example."));
        }
    }

    @Test
    public void withoutASessionTheUploadIsTriedAgainLater() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new File("target/run/served"))) {
            Database database = start(servers, false, 24);
            // Without a session the worker returns retry and the row stays waiting, count 1.
            assertEquals(ListenableWorker.Result.retry(), upload());
            assertEquals(1, waiting(database, System.currentTimeMillis() - 48 * HOUR));
        }
    }

    @Test
    public void iconsChosenInTheLastSixHoursAreNotSentYet() throws Exception {
        try (BackendStandIn servers = BackendStandIn.start(new File("target/run/served"))) {
            // Two hours old is inside the six-hour hold: the worker returns success, yet the row
            // still counts as waiting.
            Database database = start(servers, true, 2);
            assertEquals(ListenableWorker.Result.success(), upload());
            assertEquals(1, waiting(database, System.currentTimeMillis() - 48 * HOUR));
        }
    }
}
