/*
 * Static helpers that forward to PopupWindow's epicenter-bounds and screen-clipping setters. Both
 * platform setters exist only from Android API level 29, so callers must check the version first.
 */
package app.core;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setEpicenterBounds(
        final PopupWindow receiver,
         final Rect rect_) 
         
        {
        receiver.setEpicenterBounds(rect_);
    }
    
    public static void setIsClippedToScreen(final PopupWindow receiver, final boolean clipped) {
        receiver.setIsClippedToScreen(clipped);
    }
}
