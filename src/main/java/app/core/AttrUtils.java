/*
 * Thin static pass-throughs that read a vector XML's styled attributes, resolved against a theme,
 * and check whether the parser's current tag carries a named attribute before it is read.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;

/** Reading a vector XML's attributes, through AndroidX core's TypedArrayUtils. */
public final class AttrUtils {
    /**
     * Private so the class is only used through its static methods.
     */
    private AttrUtils() {
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return TypedArrayUtils.obtainAttributes(resources, theme, set, attrs);
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return TypedArrayUtils.hasAttribute(parser, name);
    }

    /** The vector's tint (attribute index 1). */
    public static ColorStateList colorStateList(TypedArray array, XmlPullParser parser, Resources.Theme theme) {
        // When the parser's tag has no tint attribute, TypedArrayUtils returns null instead of
        // reading index 1.
        return TypedArrayUtils.getNamedColorStateList(array, parser, theme, "tint", 1);
    }

    public static ComplexColor complexColor(TypedArray array, XmlPullParser parser, Resources.Theme theme, String name,
            int index) {
        // The trailing 0 is the colour that TypedArrayUtils falls back to when the named attribute
        // is absent.
        return new ComplexColor(TypedArrayUtils.getNamedComplexColor(array, parser, theme, name, index, 0));
    }
}
