/*
 * Bitmap drawable whose intrinsic size is the bitmap's own pixel size rather than a density-scaled
 * size, so a 100 by 50 bitmap reports 100 by 50 on any screen.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

		public final class SizedBitmapDrawable extends BitmapDrawable {
    @Override
    public final int getIntrinsicHeight() {
        return getBitmap().getHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return getBitmap().getWidth();
    }

    public SizedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
