package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.core.StateEnum;
import app.core.TermsMigrationController;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The no-themes page on the started program: "pick a ready-made theme" opens the themes screen, "create your own" the
 * wallpaper collection, and the page stays open until back closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class NoThemesActivityTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void buttonsOpenThemesOrWallpapersAndBackCloses() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The user has accepted the terms (other screens than home close until then).
        ((TermsMigrationController) GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(TermsMigrationController.class), null, null))
                .acceptMigrationTarget(StateEnum.V2);
        NoThemesActivity page = Robolectric.buildActivity(NoThemesActivity.class).setup().get();

        page.findViewById(R.id.button_pick_ready_made_theme).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), next.getComponent().getClassName());
        page.findViewById(R.id.button_create_own_theme).performClick();
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperCollectionActivity.class.getName(), next.getComponent().getClassName());

        assertFalse(page.isFinishing());
        page.findViewById(R.id.button_back).performClick();
        assertTrue(page.isFinishing());
    }
}
