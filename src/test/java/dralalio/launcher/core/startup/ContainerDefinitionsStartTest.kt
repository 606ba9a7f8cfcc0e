package dralalio.launcher.core.startup

import app.core.BatchSettings
import app.core.Navigator
import dralalio.launcher.AppStart
import dralalio.launcher.InstalledApps
import dralalio.launcher.ui.HomeActivity
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
}
