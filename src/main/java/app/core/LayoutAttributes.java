/*
 * Reads a layout resource id and four margin dimensions from the attributes on the XML parser's
 * current element, resolved through StyleableAttrs.LAYOUT_ATTRS into public fields.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

public final class LayoutAttributes {
    public float bottomMargin;
    public int layoutResId;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;

    public LayoutAttributes(Context context, XmlResourceParser parser) {
        // NaN marks a margin the element did not set and -1 marks no layout, because only
        // attributes that are present overwrite these defaults.
        this.leftMargin = Float.NaN;
        this.topMargin = Float.NaN;
        this.rightMargin = Float.NaN;
        this.bottomMargin = Float.NaN;
        this.layoutResId = -1;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        // The TypedArray obtained here must be recycled, which happens after the loop.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.LAYOUT_ATTRS);
        int count = a.getIndexCount();
        // getIndexCount covers only attributes that are actually present, and getIndex gives each
        // one's position in LAYOUT_ATTRS: 0 is the layout, 1 bottom, 2 top, 3 right, 4 left.
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == 0) {
                // The current value is passed as the default, so an unresolvable reference leaves
                // -1 in place.
                this.layoutResId = a.getResourceId(index, this.layoutResId);
                int resId = this.layoutResId;
                String resType = context.getResources().getResourceTypeName(resId);
                context.getResources().getResourceName(resId);
                "layout".equals(resType);
            } else if (index == 1) {
                // getDimension returns the value converted to pixels as a float, not rounded.
                this.bottomMargin = a.getDimension(index, this.bottomMargin);
            } else if (index == 2) {
                this.topMargin = a.getDimension(index, this.topMargin);
            } else if (index == 3) {
                this.rightMargin = a.getDimension(index, this.rightMargin);
            } else if (index == 4) {
                this.leftMargin = a.getDimension(index, this.leftMargin);
            }
        }
        a.recycle();
    }
}
