package dralalio.launcher.theming.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperCropViewTest {

    /** The part of the bitmap under the crop rectangle, as the editor cuts it (inverse of viewMatrix). */
    private static RectF cropped(WallpaperCropView view) {
        Matrix inverse = new Matrix();
        view.viewMatrix.invert(inverse);
        RectF rect = new RectF();
        inverse.mapRect(rect, view.cropRect);
        return rect;
    }

    /** Zoom keeps the centre, a drag stops at the bitmap's edge, and the crop follows both. */
    @Test
    public void zoomAndDragMoveTheCroppedPartWithinTheBitmap() {
        WallpaperCropView view = new WallpaperCropView(ApplicationProvider.getApplicationContext(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        assertEquals(new RectF(50, 0, 150, 100), cropped(view));

        WallpaperCropView.applyScale(view, 2.0f, true);
        assertEquals(new RectF(75, 25, 125, 75), cropped(view));

        WallpaperCropView.prepareScroll(view);
        view.offset.offset(-1000, 0);
        view.invalidateCrop(true);
        assertEquals(new RectF(0, 25, 50, 75), cropped(view));
    }
}
