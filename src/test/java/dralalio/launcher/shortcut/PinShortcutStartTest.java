/*
 * Tests pin requests from other apps as the started launcher receives them. confirm() builds a
 * LauncherApps.PinItemRequest through its hidden constructor, around a dynamic proxy for the
 * IPinItemRequest binder. The proxy answers the shortcut or widget and records each accept into
 * the caller's list. confirm() then opens AddItemActivity on the request and taps okay. Widget
 * tests first register a provider with the AppWidgetManager shadow and set the widget id the host
 * hands out next. They poll with idleUntil because the accept and the home stack update come
 * later, then read results from WidgetCreator, ItemFilter and ItemStore in the Koin container. The
 * ProfileBinding shadow, installed through @Config, lets binds that name a user go through.
 */
package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.os.Bundle;
import android.os.UserHandle;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import app.core.BillingRepositoryImpl;
import app.core.ClockTextParams;
import app.core.ItemStore;
import app.core.ItemStoreImpl;
import app.core.PurchasedState;
import app.core.ItemFilter;
import app.core.WidgetCreator;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.Proxy;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetHost;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Another app asks the started launcher to pin a shortcut (CONFIRM_PIN_SHORTCUT): the dialog asks, okay pins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class, shadows = PinShortcutStartTest.ProfileBinding.class)
public class PinShortcutStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void okayInThePinDialogAcceptsTheRequestAndPlacesTheShortcut() throws Exception {
        // A home screen is started first, and the pin screen runs alongside it.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose")
                .setShortLabel("Compose").setIntent(new Intent(Intent.ACTION_SEND)).build();
        List<Object> accepted = new ArrayList<>();
        // This is a shortcut request, so the widget argument is null.
        ActivityController<AddItemActivity> screen = confirm(LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, shortcut, null, accepted);

        // For a shortcut, the proxy records the ShortcutInfo itself on accept.
        assertEquals(List.of(shortcut), accepted);
        WidgetCreator placer = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(WidgetCreator.class), null, null);
        assertEquals(1, placer.getPlaced().size());
        assertEquals(shortcut, placer.getPlaced().get(0).getFirst().getShortcut());
        // Each placed entry is a pair: its first part holds the placed shortcut, and its second
        // part is the number checked here, 1.
        assertEquals(Integer.valueOf(1), placer.getPlaced().get(0).getSecond());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aShortcutWithAnIconIsPreviewedAtTheLaunchersIconSizeAndPinned() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The source bitmap is 48×48, yet the preview's width must equal the launcher's icon size,
        // so the preview is drawn at that size and not at the bitmap's own.
        android.graphics.Bitmap art = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        ShortcutInfo shortcut = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "call")
                .setShortLabel("Call").setIntent(new Intent(Intent.ACTION_DIAL))
                .setIcon(android.graphics.drawable.Icon.createWithBitmap(art)).build();
        List<Object> accepted = new ArrayList<>();
        confirm(LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, shortcut, null, accepted);

        android.widget.ImageView preview = ShadowDialog.getLatestDialog().findViewById(dralalio.launcher.R.id.icon_image_view);
        app.core.IconSizeProvider sizes = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.core.IconSizeProvider.class), null, null);
        assertEquals(sizes.getIconSize(), ((app.core.IconBitmap) preview.getDrawable()).bitmap.getWidth());
        assertEquals(List.of(shortcut), accepted);
    }

    @Test
    public void okayInThePinDialogAddsTheRequestedWidgetToTheHomeStack() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Object> accepted = new ArrayList<>();
        confirmWidget(home, 7, accepted);
        // The accept can arrive after work off the main thread, so the test polls with idleUntil
        // instead of idling once.
        idleUntil(() -> accepted.size() == 1);

        // The widget host binds widget 7 of the provider, stores its row and puts it on the model's home stack;
        // the request is accepted with the widget's id.
        ClockTextParams widget = (ClockTextParams) homeStack().get(0);
        assertEquals(1, homeStack().size());
        assertEquals("org.example.maps.TrafficWidget", widget.componentName.componentName.getClassName());
        assertEquals(7, widget.appWidgetId);
        assertEquals(7, ((Bundle) accepted.get(0)).getInt(AppWidgetManager.EXTRA_APPWIDGET_ID));
        ItemStoreImpl store = (ItemStoreImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemStore.class), null, null);
        // getAllWidgets is called on a new single-thread executor, and Future.get waits for its
        // result. The size of 1 confirms that the widget's row was stored.
        assertEquals(1, Executors.newSingleThreadExecutor().submit(store::getAllWidgets).get().size());
    }

    @Test
    public void withProASecondWidgetJoinsTheStackWhenTheStackDialogSaysCreate() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Stacking is a Pro feature: the test's own purchase, through the billing stand-in.
        GlobalContext.INSTANCE.get().<BillingRepositoryImpl>get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(BillingRepositoryImpl.class), null, null)
                .onPurchasesUpdated(PurchasedState.INSTANCE);
        List<Object> accepted = new ArrayList<>();
        confirmWidget(home, 7, accepted);
        idleUntil(() -> accepted.size() == 1);
        // A second request for the same provider, which the host binds as id 8, while widget 7 is
        // already on the stack.
        confirmWidget(home, 8, accepted);

        // The stack holds a widget: the creator's widget-stack sheet (a dialog over the pin screen) asks whether to create a
        // stack or replace it.
        AlertDialog ask = awaitDialog(R.string.widget_stack_create_dialog_title);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> accepted.size() == 2);
        // Choosing create keeps widget 7 and adds widget 8 after it.
        assertEquals(List.of(7, 8), ids(homeStack()));
    }

    @Test
    public void withoutProTheStackDialogOnlyOffersToReplaceTheWidget() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Object> accepted = new ArrayList<>();
        confirmWidget(home, 7, accepted);
        idleUntil(() -> accepted.size() == 1);
        confirmWidget(home, 8, accepted);

        // Its create button is Pro's purchase row instead.
        AlertDialog ask = awaitDialog(R.string.widget_stack_create_dialog_title);
        // Without a purchase, the positive button does not carry the create label.
        assertNotEquals(home.getString(R.string.widget_stack_create_dialog_button), ask.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> accepted.size() == 2);
        // The negative button replaces the widget, so the stack ends up holding only 8.
        assertEquals(List.of(8), ids(homeStack()));
    }

    @Test
    public void openedWithoutARequestTheScreenClosesWithoutAsking() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<AddItemActivity> screen = Robolectric.buildActivity(AddItemActivity.class,
                new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Opens the pin request's screen with a request as the system hands it over (its binder side answers the shortcut
     * or widget and records the accept) and taps okay in its dialog.
     */
    private static ActivityController<AddItemActivity> confirm(int type, ShortcutInfo shortcut, AppWidgetProviderInfo widget,
            List<Object> accepted) throws Exception {
        Class<?> binder = Class.forName("android.content.pm.IPinItemRequest");
        // The proxy answers the four binder calls the screen uses, and returns null for any other
        // method. isValid always answers true, so the request counts as still open.
        Object inner = Proxy.newProxyInstance(binder.getClassLoader(), new Class<?>[] {binder}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getShortcutInfo": return shortcut;
                case "getAppWidgetProviderInfo": return widget;
                case "isValid": return true;
                // For a widget request there is no shortcut, so the first accept argument (the
                // options Bundle) is recorded instead. The widget tests later read
                // EXTRA_APPWIDGET_ID from that Bundle.
                case "accept": accepted.add(shortcut != null ? shortcut : args[0]); return true;
                default: return null;
            }
        });
        // PinItemRequest has no public constructor. ReflectionHelpers calls it with the proxy as
        // the binder and the request type.
        LauncherApps.PinItemRequest request = ReflectionHelpers.callConstructor(LauncherApps.PinItemRequest.class,
                ClassParameter.from(binder, inner), ClassParameter.from(int.class, type));
        Intent intent = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        ActivityController<AddItemActivity> screen = Robolectric.buildActivity(AddItemActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Another app asks to pin its Traffic widget (the device lets the launcher bind it; the host hands out the widget id
     * given) and okay is tapped in the pin dialog.
     */
    private static void confirmWidget(HomeActivity home, int widgetId, List<Object> accepted) throws Exception {
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.provider = new ComponentName("org.example.maps", "org.example.maps.TrafficWidget");
        widget.providerInfo = new ActivityInfo();
        widget.providerInfo.packageName = "org.example.maps";
        widget.providerInfo.name = "org.example.maps.TrafficWidget";
        widget.providerInfo.nonLocalizedLabel = "Traffic";
        // The test app's own ApplicationInfo is reused, so the fabricated provider info has an
        // application to resolve against.
        widget.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        ShadowAppWidgetManager device = Shadow.extract(AppWidgetManager.getInstance(home));
        // The provider is registered with the AppWidgetManager shadow, and binding is allowed, so
        // the launcher's bind call succeeds without a permission prompt.
        device.addInstalledProvider(widget);
        device.setAllowedToBindAppWidgets(true);
        ((ShadowAppWidgetHost) Shadow.extract(home.widgetHost)).setAppWidgetIdToAllocate(widgetId);
        confirm(LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET, null, widget, accepted);
    }

    private static AlertDialog awaitDialog(int title) throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(title);
        // Waits until a dialog is showing and its title, read through the dialog's shadow, equals
        // the resource text. String.valueOf turns a null title into "null" instead of throwing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(String.valueOf(((ShadowDialog) Shadow.extract(ShadowDialog.getLatestDialog())).getTitle())));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The model's home stack (the container's ItemFilter's active stack). */
    private static List<?> homeStack() {
        ItemFilter model = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemFilter.class), null, null);
        // Returns the active stack held by the container's ItemFilter. The widget tests read it
        // after each accept.
        return model.getActiveStack();
    }

    private static List<Integer> ids(List<?> widgets) {
        List<Integer> ids = new ArrayList<>();
        for (Object widget : widgets) ids.add(((ClockTextParams) widget).appWidgetId);
        return ids;
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) throws Exception {
        // Polls up to 500 times. Each round advances the main looper by 10 ms and also sleeps 10
        // ms of real time, so background threads can progress. At most about 5 seconds of real
        // time pass before the final assertion.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** AppWidgetManager as Robolectric shadows it, which also binds for a profile (the launcher names the provider's user). */
    @Implements(AppWidgetManager.class)
    public static class ProfileBinding extends ShadowAppWidgetManager {
        @Implementation
        protected boolean bindAppWidgetIdIfAllowed(int appWidgetId, UserHandle user, ComponentName provider, Bundle options) {
            // The overload that takes a user drops it and uses the three-argument bind, so a bind
            // for any profile succeeds whenever a plain bind would.
            return bindAppWidgetIdIfAllowed(appWidgetId, provider, options);
        }
    }
}
