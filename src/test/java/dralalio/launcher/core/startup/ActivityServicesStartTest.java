/*
 * Starts HomeActivity and then SettingsActivity under Robolectric and checks that every lazily
 * looked-up service they hold resolves to a non-null value. assertServes covers the fields both
 * screens inherit from ActivityBase, and each screen's own fields are checked after it. Between
 * the two screens, the container's TermsMigrationController accepts migration target V2 so that
 * the settings screen stays open. AppStart.reset runs after the test.
 */
package dralalio.launcher.core.startup;

import static org.junit.Assert.assertNotNull;

import app.core.ActivityBase;
import app.core.StateEnum;
import app.core.TermsMigrationController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The started program's container serves every service that the home screen and the settings screen ask for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class ActivityServicesStartTest {

    @After
    public void tearDown() throws Exception {
        // Resets the program's start so that other tests begin with no container.
        AppStart.reset();
    }

    @Test
    public void theStartServesWhatHomeAndSettingsAskFor() {
        // Setting up the home screen also runs the program's start, so the global container exists
        // from here on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertServes(home);
        // These are the home screen's own fields, beyond those of ActivityBase.
        assertNotNull(home.homeController);
        assertNotNull(home.getRatePrompter());
        assertNotNull(home.getRemoteConfig());
        // Other screens than home close until the terms are accepted.
        ((TermsMigrationController) GlobalContext.INSTANCE.get().get(
                JvmClassMappingKt.getKotlinClass(TermsMigrationController.class), null, null)).acceptMigrationTarget(StateEnum.V2);
        // The settings screen is built only after the terms are accepted, and it is checked the
        // same way.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertServes(settings);
        // Each getValue resolves its lazy at this point. A lookup that throws fails the test here,
        // before assertNotNull is reached.
        assertNotNull(settings.ratePromptManager.getValue());
        assertNotNull(settings.lazyDependency.getValue());
        assertNotNull(settings.remoteConfig.getValue());
        assertNotNull(settings.viewModelLazy.getValue());
    }

    /** The services that every screen of the app takes from the container (ActivityBase). */
    private static void assertServes(ActivityBase activity) {
        // The array is filled first, so every lazy is resolved before any value is checked.
        for (Object service : new Object[] {activity.themeTarget.getValue(), activity.activityTracker.getValue(),
                activity.viewModel.getValue(), activity.sharedPrefs.getValue(), activity.appState.getValue(),
                activity.permissionHandler.getValue(), activity.termsCheck.getValue()}) {
            assertNotNull(service);
        }
    }
}
