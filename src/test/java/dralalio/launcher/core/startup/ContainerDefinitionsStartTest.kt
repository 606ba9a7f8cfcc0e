package dralalio.launcher.core.startup

import app.core.BatchSettings
import app.core.DrmInit
import app.core.Navigator
import app.core.OverviewLayout
import app.core.ResourceLoader
import app.core.ShortcutLoader
import app.core.ViewModelHolder
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** The started program's container builds the definitions that DiJobsModule files (issue 21). */
@RunWith(RobolectricTestRunner::class)
@Config(application = InstalledApps.Application::class)
class ContainerDefinitionsStartTest {

    @After
    fun tearDown() = AppStart.reset()

    @Test
    fun theNavigatorThatTheDefinitionsTakeIsTheStartedScreenTracker() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        assertSame(koin.get<BatchSettings>(), koin.get<Navigator>())
    }

    @Test
    fun theOverviewLayoutTakesTheShortcutLoaderThatTheDatabaseHolderKeyFiles() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        assertSame(koin.get<ShortcutLoader>(), koin.get<OverviewLayout>().databaseHolder)
    }

    @Test
    fun theConstraintTrackersReportOnOneExecutorThatRunsTheirTasksInOrder() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val koin = GlobalContext.get()
        val taskExecutor = (koin.get<ViewModelHolder>().secondary as ResourceLoader).executor
        assertSame(koin.get<DrmInit>(), taskExecutor)
        val ran = CopyOnWriteArrayList<Int>()
        val done = CountDownLatch(1)
        val executor = taskExecutor.executor as Executor
        for (i in 0 until 20) executor.execute { ran.add(i) }
        executor.execute { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals((0 until 20).toList(), ran)
    }
}
