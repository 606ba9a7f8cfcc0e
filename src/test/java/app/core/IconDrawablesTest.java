package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Rect;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the bitmap icon drawables that app icons are drawn with. */
@RunWith(RobolectricTestRunner.class)
public class IconDrawablesTest {

    @Test
    public void insetIconKeepsOneWidthBasedInsetOnEverySide() {
        InsetBitmapDrawable icon = new InsetBitmapDrawable(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        icon.setBounds(0, 0, 240, 300);
        // The inset is 0.041666657 of the width (just under 10 px here) on all four sides, the
        // height plays no part, and the int casts drop the fraction.
        assertEquals(new Rect(9, 9, 230, 290), icon.insetBounds);
    }

    @Test
    public void greyedOutIconKeepsItsGreyFilterWhenMutated() {
        BitmapIconDrawable icon = new BitmapIconDrawable(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        icon.setGrayscale(false);
        assertNotNull(icon.paint.getColorFilter());
        IconBitmap copy = (IconBitmap) icon.mutate();
        assertNotNull(copy.paint.getColorFilter());
        copy.setGrayscale(true);
        assertNull(copy.paint.getColorFilter());
    }
}
