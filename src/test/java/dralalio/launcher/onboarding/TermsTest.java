package dralalio.launcher.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.core.AppConfig2;
import app.core.StateEnum;
import app.core.TermsMigrationController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The terms that the onboarding's first step asks for, on the started program: until they are accepted every screen
 * but home closes; accepting stores the accepted version; newer terms that must be acknowledged close the screens
 * again until they are accepted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class TermsTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    private static Object get(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void screensCloseUntilTheTermsAreAcceptedAndAcceptingStoresTheVersion() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        NoThemesActivity before = Robolectric.buildActivity(NoThemesActivity.class).setup().get();
        assertTrue(before.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.terms_not_accepted), ShadowToast.getTextOfLatestToast());

        ((TermsMigrationController) get(TermsMigrationController.class)).acceptMigrationTarget(StateEnum.V2);
        assertEquals(2, ((SharedPreferences) get(SharedPreferences.class)).getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0));
        assertFalse(Robolectric.buildActivity(NoThemesActivity.class).setup().get().isFinishing());
    }

    @Test
    public void newerTermsThatMustBeAcknowledgedCloseScreensUntilAccepted() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        TermsMigrationController terms = (TermsMigrationController) get(TermsMigrationController.class);
        terms.acceptMigrationTarget(StateEnum.V1);
        ((AppConfig2) get(AppConfig2.class)).values.put("terms_force_ack_of_migration_target", "true");
        assertTrue(Robolectric.buildActivity(NoThemesActivity.class).setup().get().isFinishing());

        terms.acceptMigrationTarget(StateEnum.V2);
        assertFalse(Robolectric.buildActivity(NoThemesActivity.class).setup().get().isFinishing());
    }
}
