/*
 * Exercises IconSizeManager against its own preferences file. Writing the size percentage makes
 * the manager recompute and notify its listeners, but a recompute whose max size is unchanged
 * notifies nobody. The percentage read back is clamped to 70 through 150. The max density follows
 * from the stored max icon size.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import dralalio.launcher.R;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The icon size setting of the app-icons sheet, read and applied by IconSizeManager. */
@RunWith(RobolectricTestRunner.class)
public class IconSizeManagerTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * A separate preferences file, so these writes touch no other settings.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("icon-size-test", Context.MODE_PRIVATE);

    @Test
    public void changingTheSizeSettingRecomputesAndNotifiesOnce() {
        // The manager is made before the write, so the write itself is what triggers the
        // computation.
        IconSizeManager manager = new IconSizeManager(context, prefs);
        AtomicInteger refreshed = new AtomicInteger();
        manager.getIconSizeListeners().add((Refreshable) refreshed::incrementAndGet);

        // commit writes synchronously, so the count can be checked right after.
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 120).commit();

        // The first computation stores the max icon size (at least the medium icon size) and
        // tells the listeners; an unchanged max tells nobody.
        int medium = context.getResources().getDimensionPixelSize(R.dimen.medium_icon_size);
        assertEquals(1, refreshed.get());
        assertEquals(medium, manager.getMaxIconSize());
        // Recomputing with nothing changed leaves the count at 1.
        manager.recomputeIconSizes();
        assertEquals(1, refreshed.get());
    }

    @Test
    public void sizePercentageIsClampedTo70Through150() {
        IconSizeManager manager = new IconSizeManager(context, prefs);
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 200).commit();
        // 200 clamps down to 150 and, below, 10 clamps up to 70.
        assertEquals(150, manager.getIconSizePercentage());
        prefs.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 10).commit();
        assertEquals(70, manager.getIconSizePercentage());
    }

    @Test
    public void maxDensityIsTheLowestWhose48dpIconReachesTheMaxSize() {
        IconSizeManager manager = new IconSizeManager(context, prefs);
        prefs.edit().putInt("dralalio.launcher.key.MAX_ICON_SIZE", 96).commit();
        // At 320 dpi a 48 dp icon is 48 × 320 / 160 = 96 px, exactly the stored max.
        assertEquals(320, manager.getMaxDensityDpi());
        prefs.edit().putInt("dralalio.launcher.key.MAX_ICON_SIZE", 500).commit();
        // Even 640 dpi gives only 48 × 640 / 160 = 192 px, short of 500, and the result stops at
        // 640.
        assertEquals(640, manager.getMaxDensityDpi());
    }
}
