/*
 * Static pass-throughs: an ARGB int goes to HsvColor.fromArgb, and a TextShadow applies itself to
 * a Paint.
 */
package core;

import android.graphics.Paint;

import app.core.HsvColor;
import app.core.TextShadow;

public final class PaintUtils {
    private PaintUtils() {
    }

    public static HsvColor fromColor(int argb) {
        return HsvColor.fromArgb(argb);
    }

    public static void applyShadow(Paint paint, TextShadow shadow) {
        shadow.applyTo(paint);
    }
}
