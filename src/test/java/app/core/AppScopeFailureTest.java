package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's scope as the started program's container hands it out (ActionHandler2's CoroutineScope2 binding under
 * AppScope: a job under the app's supervisor job, ActionDispatcher8 26): a block that fails on it reaches the process's
 * handler that the start chains (AppInitializer's ChainedExceptionHandler, which hands on to the handler that was the
 * default before), and the scope runs its next block.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class AppScopeFailureTest {
    private static final LinkedBlockingQueue<Throwable> uncaught = new LinkedBlockingQueue<>();
    private static Thread.UncaughtExceptionHandler original;

    /** The default handler before the program starts: the one that the start's chain hands on to. */
    @BeforeClass
    public static void recordUncaught() {
        original = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> uncaught.add(failure));
    }

    @AfterClass
    public static void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void aBlockFailingOnTheAppScopeReachesTheProcessHandlerAndTheScopeRunsOn() throws Exception {
        Object scope = ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(AppScope.class), null, null);
        List<String> threads = new CopyOnWriteArrayList<>();
        CoroutineLauncher.launch(scope, null, 0, new CoroutineKernelTest.Doubler(-1, threads, null), 3);

        Throwable failure = uncaught.poll(5, TimeUnit.SECONDS);
        assertNotNull("the failure reached no handler", failure);
        assertEquals("negative -1", failure.getMessage());

        LaunchedJob next = CoroutineLauncher.launch(scope, null, 0, new CoroutineKernelTest.Doubler(21, threads, null), 3);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> next.join(continuation));
        assertTrue(next.isCompleted() && !next.isCancelled());
    }
}
