/*
 * Starts the home activity and stores a Traffic widget under id 5 directly through the item store.
 * It then sends the system's host-restored notice to the app's own package and waits until the
 * stored widget carries its new id. The old ids {4, 5} pair by position with the new ids {8, 9},
 * so id 5 should become 9.
 */
package dralalio.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import app.core.ItemStore;
import app.core.ItemStoreImpl;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A system restore rebinds the launcher's widgets under new ids (APPWIDGET_HOST_RESTORED) in the started program. */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class WidgetRestoreStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void aRestoredWidgetTakesItsNewIdFromTheSystemsNotice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starting the activity starts the app, so the item store resolved below exists.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ItemStoreImpl store = (ItemStoreImpl) GlobalContext.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(ItemStore.class), null, null);
        AppWidgetProviderInfo traffic = new AppWidgetProviderInfo();
        traffic.provider = new ComponentName("org.example.maps", "org.example.maps.TrafficWidget");
        traffic.providerInfo = new ActivityInfo();
        traffic.providerInfo.packageName = "org.example.maps";
        traffic.providerInfo.applicationInfo = context.getApplicationInfo();
        // The widget is stored with id 5, the second old id in the notice below.
        store.addWidget(traffic, 5, false, "Traffic");

        // setPackage limits the broadcast to this app's receivers.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_HOST_RESTORED)
                .setPackage(context.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[] {4, 5})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {8, 9}));
        // Starts at -1, which never equals 9, so the loop reads the store at least once.
        int id = -1;
        // The remap runs off the main thread: wait (bounded) until the stored widget shows its new id.
        for (int i = 0; i < 500 && id != 9; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            id = store.getAllWidgets().get(0).appWidgetId;
            // The test sleeps only while the id is not yet 9, which caps the wait at about 500
            // rounds of 20 ms.
            if (id != 9) Thread.sleep(20);
        }
        assertEquals(9, id);
    }
}
