/*
 * Mutable holder of view properties with no behavior; every field is public and keeps its Java
 * default (null, 0 or false) until a caller assigns it.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public final class ViewState3 {
   public Bundle savedState;
   public int id;
   public ViewCallbacks callbacks;
   public boolean visible;
   public boolean enabled;
   public View anchorView;
   public int width;
   public int height;
   public KeyAwareContentFrame layoutParams;
   public boolean focused;
   public ViewShape shape;
   public int gravity;
   public View titleView;
   public ViewStyle style;
   public boolean pressed;
   public boolean selected;
}
