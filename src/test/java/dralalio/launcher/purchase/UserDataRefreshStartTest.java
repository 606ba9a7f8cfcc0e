/*
 * Runs the user-data refresh worker directly in the started program and checks its result before
 * and after an account with a token is stored. refresh builds a new worker with empty input and
 * drives its suspending doWork to the end on the test thread. part builds one base64url section of
 * a token. The test starts the home screen first, so the container can hand out the account
 * object, and tearDown resets the start so the next test begins without it.
 */
package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.Failure2;
import app.core.SettingsChangeEvent;

import com.auth0.android.jwt.JWT;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker;
import dralalio.launcher.ui.HomeActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The account's user-data refresh (RefreshNiagaraldUserDataWorker) as WorkManager runs it in the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class UserDataRefreshStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    private static ListenableWorker.Result refresh() throws Exception {
        // Each call builds a new worker with a new random id, so the two calls in the test share
        // no worker instance.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, null, EmptyCoroutineContext.INSTANCE, null, null, null, null);
        RefreshNiagaraldUserDataWorker worker = new RefreshNiagaraldUserDataWorker(RuntimeEnvironment.getApplication(), parameters);
        // runBlocking holds the test thread until the suspending doWork returns, so its result can
        // be compared directly; the lambda passes the coroutine's continuation straight through.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> worker.doWork(continuation));
    }

    private static String part(String json) {
        // URL-safe alphabet with no padding and no line breaks, the form that each dot-separated
        // section of the token takes.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Test
    public void signedOutTheRefreshFailsAndWithAFreshTokenItSucceeds() throws Exception {
        // Starting the home screen sets up the program's start, so the container below can resolve
        // LauncherContext.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // With no account stored yet, the refresh reports failure.
        assertEquals(ListenableWorker.Result.failure(), refresh());
        // Seconds since the epoch, the unit of iat and exp. With now = 1000 the token is issued at
        // 1000 and expires at 4600, an hour later, so it stays valid while the test runs.
        long now = System.currentTimeMillis() / 1000;
        // An unsigned token: the header names alg none, the claims hold only the issue and expiry
        // times, and the signature after the last dot is empty.
        JWT token = new JWT(part("{\"alg\":\"none\"}") + "." + part("{\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}") + ".");
        LauncherContext account = GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(LauncherContext.class), null, null);
        // Stores a signed-in account that carries the fresh token; after this the second refresh
        // succeeds.
        LauncherContext.onFailure(account, new Failure2(UUID.randomUUID(), "me@mail.example", "session-1",
                new SettingsChangeEvent(true, false, false), token));
        assertEquals(ListenableWorker.Result.success(), refresh());
    }
}
