package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A first-commit suspend lambda (AutoStartSuggester's installer check, a SuspendLambdaBase) runs to its result where a
 * Kotlin coroutine awaits it on the background dispatcher, the form NextAlarmMonitor awaits its blocks in
 * (CoroutineLauncher.withContext).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStartSuggesterTest {

    private static Object installedFromPlay(Context context) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                CoroutineLauncher.withContext(BackgroundDispatcher.INSTANCE, new AutoStartSuggester(2, context, null), continuation));
    }

    @Test
    public void installerCheckRunsToItsResultInAKotlinCoroutine() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        shadowOf(context.getPackageManager()).setInstallSourceInfo("dralalio.launcher", "com.android.vending", "com.android.vending");
        assertEquals(true, installedFromPlay(context));

        shadowOf(context.getPackageManager()).setInstallSourceInfo("dralalio.launcher", "org.example.store", "org.example.store");
        assertEquals(false, installedFromPlay(context));
    }
}
