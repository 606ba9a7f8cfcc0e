package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher icon that the switch-launcher dialog's shortcut preview shows (LauncherDialogAction 28). */
@RunWith(RobolectricTestRunner.class)
public class LauncherActionLambdaTest {

    @Test
    public void shortcutPreviewIconIsTheLauncherForegroundOnTheOceanColour() {
        Context context = ApplicationProvider.getApplicationContext();

        Object icon = new LauncherActionLambda(2, 2, null).invoke(context, null);

        assertTrue(icon instanceof AdaptiveIconLayer);
        AdaptiveIconLayer layer = (AdaptiveIconLayer) icon;
        assertEquals(context.getColor(R.color.niagara_ocean), ((ColorDrawable) layer.background).getColor());
        assertNotNull(layer.foreground);
        assertTrue(layer.adaptive);
    }
}
