package dralalio.launcher.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.ActionDispatcher8;
import app.core.IconPackDownloadManager;
import app.core.IconSizeManager;
import app.core.SearchScreen;
import app.core.SelectIconPackAction;
import app.core.Subscribable;
import app.core.SubscribableImpl;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
        int pixels = sizes.getSize();
        assertTrue(pixels > 0);
        // The sheet's size slider (IconSectionBuilder's SliderTile) reports 130 % to its action; the home screen's
        // icons are drawn at the size manager's percentage.
        new ActionDispatcher8(23, get(IconPackDownloadManager.class)).invoke(null, 130);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(130, sizes.getIconSizePercentage());
        assertEquals(pixels * 1.3, sizes.getSize(), 1.0);
    }

    @Test
    public void anInstalledIconPackIsSwitchedToAndBack() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // An icon pack installed as an app.
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "org.example.iconpack";
        app.nonLocalizedLabel = "Round Pack";
        PackageInfo pack = new PackageInfo();
        pack.packageName = app.packageName;
        pack.applicationInfo = app;
        shadowOf(home.getPackageManager()).installPackage(pack);
        IconPackDownloadManager manager = get(IconPackDownloadManager.class);
        SearchScreen screen = get(SearchScreen.class);
        SubscribableImpl selection = (SubscribableImpl) get(Subscribable.class);
        // The pack's tile in the sheet (IconPackDownloadManager.launchPackDownloadTask's option) is clicked.
        SelectIconPackAction select = new SelectIconPackAction(manager, manager.getRepository().findIconPack(app.packageName), null, 5);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> select.invoke(screen, continuation));
        assertEquals("org.example.iconpack", selection.selectedPackage());
        assertEquals("Round Pack", selection.getLabel().toString());
        // Back to the default icons (the sheet's default option, no pack).
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                IconPackDownloadManager.showRatePromptIfEligible(manager, screen, selection.selectedPackage(), null, continuation));
        assertEquals(null, selection.selectedPackage());
    }
}
