package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Looper;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import app.core.AppModelImpl;
import app.core.ItemFilter;
import app.core.ShortcutItem;
import app.core.WidgetCreator;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Another app asks the started launcher to pin a shortcut (CONFIRM_PIN_SHORTCUT): the dialog asks, okay pins it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class PinShortcutStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void okayInThePinDialogAcceptsTheRequestAndPlacesTheShortcut() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose")
                .setShortLabel("Compose").setIntent(new Intent(Intent.ACTION_SEND)).build();
        List<Object> accepted = new ArrayList<>();
        ActivityController<AddItemActivity> screen = confirm(LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT, shortcut, null, accepted);

        assertEquals(List.of(shortcut), accepted);
        WidgetCreator placer = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(WidgetCreator.class), null, null);
        assertEquals(1, placer.getPlaced().size());
        assertEquals(shortcut, placer.getPlaced().get(0).getFirst().getShortcut());
        assertEquals(Integer.valueOf(1), placer.getPlaced().get(0).getSecond());
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void aShortcutWithAnIconIsPreviewedAtTheLaunchersIconSizeAndPinned() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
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
    public void okayInThePinDialogPinsARequestedWidgetToTheAppModel() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppWidgetProviderInfo widget = new AppWidgetProviderInfo();
        widget.provider = new ComponentName("org.example.maps", "org.example.maps.TrafficWidget");
        widget.providerInfo = new ActivityInfo();
        widget.providerInfo.packageName = "org.example.maps";
        widget.providerInfo.name = "org.example.maps.TrafficWidget";
        widget.providerInfo.nonLocalizedLabel = "Traffic";
        widget.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();

        ActivityController<AddItemActivity> screen = confirm(LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET, null, widget, new ArrayList<>());

        // A widget needs no saving: it is pinned to the app model (the container's ItemFilter) and placed in the app slot.
        ItemFilter model = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemFilter.class), null, null);
        List<Object> pinned = ((AppModelImpl) model).getPinnedItems().snapshot();
        assertEquals(1, pinned.size());
        assertEquals(screen.get().pinItemRequest, ((ShortcutItem) pinned.get(0)).getRequest());
        WidgetCreator placer = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(WidgetCreator.class), null, null);
        assertEquals(Integer.valueOf(0), placer.getPlaced().get(0).getSecond());
        assertTrue(screen.get().isFinishing());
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
        Object inner = Proxy.newProxyInstance(binder.getClassLoader(), new Class<?>[] {binder}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getShortcutInfo": return shortcut;
                case "getAppWidgetProviderInfo": return widget;
                case "isValid": return true;
                case "accept": accepted.add(shortcut); return true;
                default: return null;
            }
        });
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
}
