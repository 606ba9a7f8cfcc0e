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
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTask;
import app.core.BillingRepositoryImpl;
import app.core.ClockTextParams;
import app.core.DbUtil;
import app.core.FeedItem;
import app.core.ItemFilter;
import app.core.ItemStore;
import app.core.ItemStoreImpl;
import app.core.LauncherModel;
import app.core.LauncherQueries;
import app.core.PurchasedState;
import app.core.SearchScreen;
import app.core.ServerHosts;
import app.core.SettingsLauncher;
import app.core.TaskRunner;
import app.core.WidgetHostManager;
import app.core.WidgetRepository;
import app.core.WidgetRepositoryImpl;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.devserver.BackendStandIn;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.settings.SettingsPagesTest;
import dralalio.launcher.settings.SettingsScreen;
import dralalio.launcher.shortcut.PinShortcutStartTest;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.SheetRows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/** Adding a widget from the started program: the productivity page's row opens the widget picker; its pick is placed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = PinShortcutStartTest.ProfileBinding.class)
public class AddWidgetStartTest {
    private static final ComponentName TRAFFIC = new ComponentName("org.example.maps", "org.example.maps.TrafficWidget");
    /** The asset stand-in that a test started, and what reached the main thread's uncaught exception handler. */
    private BackendStandIn servers;
    private final List<Throwable> uncaught = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        System.clearProperty(ServerHosts.PROPERTY);
        if (servers != null) servers.close();
    }

    @Test
    public void aPickedWidgetIsBoundStoredAndDrawnOnTheHomeScreenAlsoAfterARestart() throws Exception {
        showFirstWidget(Robolectric.buildActivity(HomeActivity.class).setup());
        // Drawn again after a restart.
        AppStart.reset();
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> drawn(restarted) != null);
        assertEquals(TRAFFIC, drawn(restarted).getAppWidgetInfo().provider);
    }

    /**
     * With Pro, a second widget added from the settings opens the stack sheet with its preview video tile; Create stack
     * puts it into the first one's stack (which asks to make its widgets as small as they can be: okay), and the home
     * screen draws the two as one stack, also after a restart.
     */
    @Test
    public void withProCreateStackPutsTheSecondWidgetIntoTheFirstOnesStackKeptAfterARestart() throws Exception {
        ActivityController<HomeActivity> screen = addSecondWithPro(R.string.widget_stack_create_dialog_button);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog shrink = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.get().getString(R.string.widget_stack_shrink_message),
                ((ShadowAlertDialog) Shadow.extract(shrink)).getMessage().toString());
        shrink.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> homeStack().equals(List.of(7, 8)));
        screen.pause().resume();
        assertDrawnAsOneStack(screen.get());
        // The stack is stored (the model's list: its Feed rows) before the restart.
        LauncherModel model = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemFilter.class), null, null);
        idleUntil(() -> ((FeedItem[]) DbUtil.runTask(model.resolver.uri, true, false, new LauncherQueries(0, 7))).length == 2);
        AppStart.reset();
        assertDrawnAsOneStack(Robolectric.buildActivity(HomeActivity.class).setup().get());
        assertEquals(List.of(7, 8), homeStack());
        assertEquals(List.of(), uncaught);
    }

    /** Replace in the stack sheet puts the second widget in the first one's place: the first one is gone. */
    @Test
    public void withProReplaceInTheStackSheetReplacesTheFirstWidget() throws Exception {
        ActivityController<HomeActivity> screen = addSecondWithPro(R.string.dialog_widgets_favorites_replace_positive);
        idleUntil(() -> homeStack().equals(List.of(8)) && storedWidgets(GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemStore.class), null, null)) == 1);
        screen.pause().resume();
        HomeActivity home = screen.get();
        idleUntil(() -> home.widgetArea.getChildCount() == 1 && drawn(home) != null && drawn(home).getAppWidgetId() == 8);
        assertEquals(List.of(), uncaught);
    }

    /** Widget 7 is added from the settings and stored; back on the home screen, it is drawn. */
    private void showFirstWidget(ActivityController<HomeActivity> screen) throws Exception {
        HomeActivity home = screen.get();
        ActivityController<SettingsActivity> settings = addFromSettings(home, 7);
        ItemStoreImpl store = (ItemStoreImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemStore.class), null, null);
        idleUntil(() -> storedWidgets(store) == 1);
        settings.pause().stop().destroy();
        screen.pause().resume();
        idleUntil(() -> drawn(home) != null && drawn(home).getAppWidgetId() == 7);
    }

    /**
     * With Pro (the test's own purchase, through the billing stand-in), widget 7 is added from the settings and shown,
     * then widget 8: the stack sheet opens with its video tile (the video from the asset stand-in), and button is tapped.
     */
    private ActivityController<HomeActivity> addSecondWithPro(int button) throws Exception {
        servers = BackendStandIn.start(new File("target/test-served"));
        System.setProperty(ServerHosts.PROPERTY, servers.getBase());
        Thread.currentThread().setUncaughtExceptionHandler((thread, failure) -> uncaught.add(failure));
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = screen.get();
        GlobalContext.INSTANCE.get().<BillingRepositoryImpl>get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(BillingRepositoryImpl.class), null, null)
                .onPurchasesUpdated(PurchasedState.INSTANCE);
        showFirstWidget(screen);
        addFromSettings(home, 8);
        assertTrue(SheetRows.find(SheetRows.awaitSheet(), view -> view instanceof SurfaceView) != null);
        SheetRows.click(home.getString(button));
        return screen;
    }

    /** The home screen draws widgets 7 and 8 as one stack (the area's one view), which shows one of them at a time. */
    private static void assertDrawnAsOneStack(HomeActivity home) throws Exception {
        idleUntil(() -> home.widgetArea.getChildCount() == 1 && home.widgetArea.getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) home.widgetArea.getChildAt(0)).getAdapter().getItemCount() == 2
                && ((RecyclerView) home.widgetArea.getChildAt(0)).getChildCount() == 1);
    }

    /** The ids of the model's home stack's widgets. */
    private static List<Integer> homeStack() {
        List<Integer> ids = new ArrayList<>();
        for (Object widget : GlobalContext.INSTANCE.get().<ItemFilter>get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemFilter.class), null, null).getActiveStack()) {
            ids.add(((ClockTextParams) widget).appWidgetId);
        }
        return ids;
    }

    /**
     * Settings -> Productivity -> Add widget: the platform's widget picker opens; the user picks Traffic, which the picker
     * binds to the id it was handed (the host hands out widgetId).
     */
    private static ActivityController<SettingsActivity> addFromSettings(HomeActivity home, int widgetId) throws Exception {
        AppWidgetProviderInfo traffic = new AppWidgetProviderInfo();
        traffic.provider = TRAFFIC;
        traffic.providerInfo = new ActivityInfo();
        traffic.providerInfo.packageName = "org.example.maps";
        traffic.providerInfo.name = "org.example.maps.TrafficWidget";
        traffic.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        ShadowAppWidgetManager device = Shadow.extract(AppWidgetManager.getInstance(home));
        device.addInstalledProvider(traffic);
        device.setAllowedToBindAppWidgets(true);
        ((ShadowAppWidgetHost) Shadow.extract(home.widgetHost)).setAppWidgetIdToAllocate(widgetId);

        new SettingsLauncher().openSettings(home, null, SettingsScreen.PRODUCTIVITY);
        ActivityController<SettingsActivity> settingsScreen = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        SettingsActivity settings = settingsScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsPagesTest.clickRow(settings, "KEY_WIDGETS");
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
        return settingsScreen;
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

    private static int storedWidgets(Object store) {
        try {
            return Executors.newSingleThreadExecutor().submit(((ItemStoreImpl) store)::getAllWidgets).get().size();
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
