package dralalio.launcher.icon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ActionDispatcher8;
import app.core.IconPackDownloadManager;
import app.core.IconSizeManager;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app-icons sheet's settings on the started program: what its tiles' actions change on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class IconSheetStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    static <T> T get(Class<T> type) {
        return GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    @Test
    public void theSizeSliderResizesTheHomeScreensIcons() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        IconSizeManager sizes = get(IconSizeManager.class);
        assertEquals(100, sizes.getIconSizePercentage());
        // The sheet's size slider (IconSectionBuilder's SliderTile) reports 130 % to its action; the home screen's
        // icons are drawn at the size manager's percentage.
        new ActionDispatcher8(23, get(IconPackDownloadManager.class)).invoke(null, 130);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(130, sizes.getIconSizePercentage());
    }
}
