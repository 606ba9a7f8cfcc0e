package dralalio.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import app.core.ItemStore;
import app.core.ItemStoreImpl;
import app.core.SettingsLauncher;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsPagesTest;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.shortcut.PinShortcutStartTest;
import dralalio.launcher.ui.HomeActivity;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Adding a widget from the started program: the productivity page's row opens the widget picker; its pick is placed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = PinShortcutStartTest.ProfileBinding.class)
public class AddWidgetStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void aPickedWidgetIsBoundStoredAndDrawnOnTheHomeScreenAlsoAfterARestart() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        AppWidgetProviderInfo traffic = new AppWidgetProviderInfo();
        traffic.provider = new ComponentName("org.example.maps", "org.example.maps.TrafficWidget");
        traffic.providerInfo = new ActivityInfo();
        traffic.providerInfo.packageName = "org.example.maps";
        traffic.providerInfo.name = "org.example.maps.TrafficWidget";
        traffic.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        ShadowAppWidgetManager device = Shadow.extract(AppWidgetManager.getInstance(home));
        device.addInstalledProvider(traffic);
        device.setAllowedToBindAppWidgets(true);
        ((ShadowAppWidgetHost) Shadow.extract(home.widgetHost)).setAppWidgetIdToAllocate(7);

        new SettingsLauncher().openSettings(home, null, SettingsScreen.PRODUCTIVITY);
        ActivityController<SettingsActivity> settingsScreen = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        SettingsActivity settings = settingsScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsPagesTest.clickRow(settings, "KEY_WIDGETS");
        // The platform's widget picker opens; the user picks Traffic, which the picker binds to the id it was handed.
        ShadowActivity.IntentForResult pick = null;
        for (int i = 0; i < 200 && pick == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pick = shadowOf(settings).getNextStartedActivityForResult();
        }
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.intent.getAction());
        int picked = pick.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetManager.getInstance(settings).bindAppWidgetIdIfAllowed(picked, traffic.provider);
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, picked));
        ItemStoreImpl store = (ItemStoreImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemStore.class), null, null);
        idleUntil(() -> storedWidgets(store) == 1);

        // Back on the home screen, the widget is drawn; and again after a restart.
        settingsScreen.pause().stop().destroy();
        screen.pause().resume();
        idleUntil(() -> home.widgetArea.getChildCount() == 1
                && ((AppWidgetHostView) home.widgetArea.getChildAt(0)).getAppWidgetId() == 7);
        AppStart.reset();
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> restarted.widgetArea.getChildCount() == 1);
        assertEquals(traffic.provider, ((AppWidgetHostView) restarted.widgetArea.getChildAt(0)).getAppWidgetInfo().provider);
    }

    private static int storedWidgets(ItemStoreImpl store) {
        try {
            return Executors.newSingleThreadExecutor().submit(store::getAllWidgets).get().size();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
