/*
 * Before each draw pass, this listener has CoordinatorLayoutAccess re-run the layout's
 * child-change handling with argument 0. It returns true so that the pending draw goes ahead.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayoutAccess;

public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final CoordinatorLayout layout;

   public CoordinatorPreDrawListener(CoordinatorLayout layout) {
      this.layout = layout;
   }

   @Override
   public final boolean onPreDraw() {
      CoordinatorLayoutAccess.onChildViewsChanged(this.layout, 0);
      return true;
   }
}
