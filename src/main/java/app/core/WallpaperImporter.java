package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Imports an image that the user picked as wallpaper: the image is decoded (LauncherTaskContinuation,
 * case 15) and turned upright the way its Exif data says.
 */
public final class WallpaperImporter {

    public final Context context;

    public WallpaperImporter(Context context) {
        this.context = context;
    }

    /** bitmap turned by the metadata's rotation and mirrored when it is flipped; bitmap itself when neither. */
    public static Bitmap process(WallpaperImporter importer, Bitmap bitmap, ImageMetadata metadata) {
        int degrees = metadata.getRotationDegrees();
        boolean flipped = metadata.isFlipped();
        if (degrees == 0 && !flipped) return bitmap;
        Matrix matrix = new Matrix();
        if (flipped) matrix.postScale(-1f, 1f);
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
