package dralalio.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;

import app.core.ActivityTask;
import app.core.ItemStore;
import app.core.ItemStoreImpl;
import app.core.SearchScreen;
import app.core.SettingsLauncher;
import app.core.TaskRunner;
import app.core.WidgetHostManager;
import app.core.WidgetRepository;
import app.core.WidgetRepositoryImpl;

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
import org.robolectric.shadows.ShadowDialog;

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
        idleUntil(() -> drawn(home) != null && drawn(home).getAppWidgetId() == 7);
        AppStart.reset();
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> drawn(restarted) != null);
        assertEquals(traffic.provider, drawn(restarted).getAppWidgetInfo().provider);
    }

    /**
     * The widget commands' width and height (/widget_width.60.l, /widget_padding.12.340) and a restore's status go to the
     * widget's row: the home screen draws its widget so when it shows again, and after a restart.
     */
    @Test
    public void theWidgetCommandsSizeAndARestoreStatusAreStoredAndDrawnAlsoAfterARestart() throws Exception {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        AppWidgetProviderInfo traffic = new AppWidgetProviderInfo();
        traffic.provider = new ComponentName("org.example.maps", "org.example.maps.TrafficWidget");
        traffic.providerInfo = new ActivityInfo();
        traffic.providerInfo.packageName = "org.example.maps";
        traffic.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        ((ShadowAppWidgetManager) Shadow.extract(AppWidgetManager.getInstance(home))).addBoundWidget(7, traffic);
        ItemStoreImpl store = (ItemStoreImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemStore.class), null, null);
        Executors.newSingleThreadExecutor().submit(() -> store.addWidget(traffic, 7, false, "Traffic")).get();
        screen.pause().resume();
        idleUntil(() -> drawn(home) != null);
        SearchScreen search = (SearchScreen) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SearchScreen.class), null, null);
        search.logSearchOpened(3);
        for (String command : new String[] {"/widget_width.60.l", "/widget_padding.12.340"}) {
            new TaskRunner(4, new ActivityTask(command, home, search, null, null)).run();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        WidgetHostManager widgets = (WidgetHostManager) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(WidgetHostManager.class), null, null);
        widgets.widgetBackup.updateRestoreStatus(((WidgetRepositoryImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(WidgetRepository.class), null, null)).getWidgetState().getWidgets().get(0), 4);
        screen.pause().resume();
        assertDrawnAt60PercentAnd340(home);
        AppStart.reset();
        assertDrawnAt60PercentAnd340(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Large (0x40) and the restore's status (4, the widget asks to be configured).
        assertEquals(0x40 | 4, store.getAllWidgets().get(0).flags);
    }

    private static void assertDrawnAt60PercentAnd340(HomeActivity home) throws Exception {
        idleUntil(() -> drawn(home) != null && drawn(home).getLayoutParams().height == 340);
        assertEquals(Math.round(0.6f * home.widgetArea.getChildAt(0).getWidth()), drawn(home).getLayoutParams().width);
    }

    /** The first widget drawn on the home screen (in its frame in the widget area), or null. */
    private static AppWidgetHostView drawn(HomeActivity home) {
        return home.widgetArea.getChildCount() == 0 ? null
                : (AppWidgetHostView) ((ViewGroup) home.widgetArea.getChildAt(0)).getChildAt(0);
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
