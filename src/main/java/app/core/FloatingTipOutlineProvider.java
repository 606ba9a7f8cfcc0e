/*
 * Gives a floating tip view an outline built from that view's own bounds. While the bounds are
 * empty it sets nothing. Otherwise a feature flag chooses between the view's path and a rounded
 * rectangle from its bounds and corner radius.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import dralalio.launcher.ui.FloatingTipBodyView;

public final class FloatingTipOutlineProvider extends ViewOutlineProvider {
   public final FloatingTipBodyView tipView;

   public FloatingTipOutlineProvider(FloatingTipBodyView tipView) {
      this.tipView = tipView;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      if(this.tipView.bounds.isEmpty()) {
      } else if(FeatureFlags.USE_PATH_OUTLINE) {
         outline.setPath(this.tipView.path);
      } else {
         // The float bounds are truncated to int, so a left edge of 10.7 becomes 10.
         outline.setRoundRect((int)this.tipView.bounds.left, (int)this.tipView.bounds.top, (int)this.tipView.bounds.right, (int)this.tipView.bounds.bottom, this.tipView.cornerRadius);
      }
   }
}
