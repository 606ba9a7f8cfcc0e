/*
 * Shows a tip over a dimmed overlay whose rounded cutout frames an area from an AnchorProvider, or
 * no area when the provider is null. The constructor does all setup in order: it inflates the
 * layout, wires click handlers and places a guideline so the tip fits on screen. It then sets the
 * cutout bounds and starts the color, bounds and fade-in animations. dismiss reverses this once,
 * and removeOverlay detaches the inflated root.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import dralalio.launcher.R;
import dralalio.launcher.onboarding.FloatingTipView;
import dralalio.launcher.ui.CutoutOverlayView;

public final class HighlightFavoritesDialog extends LauncherScreen {
   public final int layoutResId;
   public final ViewGroup rootView;
   public final CutoutOverlayView cutoutOverlay;
   public final FloatingTipView tipView;
   /**
    * Set by the first dismiss call; later calls return without logging or animating again.
    */
   public boolean dismissed;

   public HighlightFavoritesDialog(BaseActivity context, TrackedScreen next, BubbleRenderer bubbleRenderer, int initialOverlayColor, AnchorProvider provider) {
      super(context, next, bubbleRenderer);
      this.layoutResId = R.layout.highlight_favorites_overlay_dialog;
      this.rootView = this.inflateRootView();
      Context dialogContext = this.rootView.getContext();
      View found = this.rootView.findViewById(R.id.cutout_overlay);
      this.cutoutOverlay = (CutoutOverlayView)found;
      found = this.rootView.findViewById(R.id.floating_tip);
      this.tipView = (FloatingTipView)found;
      found = this.rootView.findViewById(R.id.guideline_cutout_bottom);
      Guideline bottomGuideline = (Guideline)found;
      Resources resources = dialogContext.getResources();
      float cutoutRadiusDp = resources.getDimension(R.dimen.material24);
      resources = dialogContext.getResources();
      float cutoutPaddingDp = resources.getDimension(R.dimen.material4);
      resources = dialogContext.getResources();
      float targetPaddingDp = resources.getDimension(R.dimen.material24);
      // The root, the tip's close control and its button each get a handler holding this dialog; 0
      // and 1 tell the two tip handlers apart.
      this.rootView.setOnClickListener(new OverlayDismissClickListener(5, this));
      this.tipView.screenName = "highlight_favorites_tip";
      this.tipView.setOnCloseClick(new DeferredResult(this, 0));
      this.tipView.setOnButtonClick(new DeferredResult(this, 1));
      View parent = this.parentView;
      Rect targetRectPx = null;
      if (provider == null) {
         // Without an anchor the guideline sits at half the parent height, e.g. 1000 for a 2000 px
         // parent.
         bottomGuideline.setGuidelineBegin(parent.getHeight() / 2);
      } else {
         Rect anchorRect = provider.computeRect(parent.getHeight(), parent.getWidth(), 0);
         Rect cutoutRect = Registry.insetRect(CoordinateUtil.toPx(cutoutPaddingDp), anchorRect);
         // Width is at most the cutout width and height is unbounded, so the measured height
         // reflects wrapped text.
         this.tipView.measure(View.MeasureSpec.makeMeasureSpec(cutoutRect.width(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
         int tipGap = parent.getHeight();
         ViewGroup.LayoutParams layoutParams = this.tipView.getLayoutParams();
         ViewGroup.MarginLayoutParams marginParams =
            layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
         int bottomMargin = marginParams != null ? marginParams.bottomMargin : 0;
         // Keep the guideline above the tip so the tip stays on screen
         tipGap = tipGap - bottomMargin - this.tipView.getMeasuredHeight();
         // The guideline takes the higher of the cutout bottom and the room left for the tip. E.g.
         // parent 2000, margin 48 and tip 300 give 1652; a cutout bottom of 1800 yields 1652, and
         // one of 900 yields 900.
         bottomGuideline.setGuidelineBegin(Math.min(cutoutRect.bottom, tipGap));
      }

      parent = this.parentView;
      this.cutoutOverlay.setOverlayColor(0);
      this.cutoutOverlay.setCutoutCornerRadiusPx(cutoutRadiusDp);
      Rect cutoutRect;
      if (provider != null) {
         // Computed again, now with the corner radius as the third argument instead of 0.
         cutoutRect = provider.computeRect(parent.getHeight(), parent.getWidth(), CoordinateUtil.toPx(cutoutRadiusDp));
      } else {
         cutoutRect = null;
      }

      Rect cutoutBounds;
      if (cutoutRect != null) {
         Rect paddedRect = Registry.insetRect(CoordinateUtil.toPx(cutoutPaddingDp), cutoutRect);
         // The bounds shown at once get the padding and then the target padding, while the
         // animation target below gets only the padding.
         cutoutBounds = Registry.insetRect(CoordinateUtil.toPx(targetPaddingDp), paddedRect);
      } else {
         cutoutBounds = null;
      }

      this.cutoutOverlay.setCutoutBounds(cutoutBounds);
      // Hidden until the 300 ms fade at the end of the constructor.
      this.tipView.setAlpha(0.0F);
      CutoutOverlayView.animateOverlayColor(this.cutoutOverlay, initialOverlayColor, null, 6);
      if (cutoutRect != null) {
         targetRectPx = Registry.insetRect(CoordinateUtil.toPx(cutoutPaddingDp), cutoutRect);
      }

      int defaultValue = Constants.DEFAULT_VALUE;
      long duration = ListFactory.convertDuration(300, TimeUnitKind.MILLISECONDS);

      // Animate the cutout from its current bounds towards the padded anchor
      ValueAnimator old = this.cutoutOverlay.boundsAnimator;
      // Cancelling a running bounds animation keeps two animators from driving the cutout; the new
      // one is stored in boundsAnimator so a later run can cancel it.
      if (old != null) {
         old.cancel();
      }

      RectF start = new RectF(this.cutoutOverlay.cutoutBounds);
      RectF center = new RectF(start.centerX(), start.centerY(), start.centerX(), start.centerY());
      // With no target the cutout shrinks to a zero-size rect at its current center.
      RectF end = targetRectPx != null ? new RectF(targetRectPx) : center;
      float startRadius = this.cutoutOverlay.getCutoutCornerRadiusPx();
      ValueAnimator anim = ValueAnimator.ofFloat(0.0F, 1.0F);
      AnimatorAwait.apply(anim, duration);
      // The animator runs from 0 to 1 over duration, and the listener gets both rects and both
      // radii.
      anim.addUpdateListener(new CutoutAnimatorUpdateListener(this.cutoutOverlay, start, end, startRadius, cutoutRadiusDp));
      anim.start();
      this.cutoutOverlay.boundsAnimator = anim;
      String screenName = this.tipView.screenName;
      if (screenName != null) {
         LauncherApp.logEvent("screen_open", 4, screenName);
      }

      this.tipView.animate().alpha(1.0F).setDuration(300L).start();
   }

   public final void dismiss() {
      if (!this.dismissed) {
         this.dismissed = true;
         int defaultStyle = FloatingTipView.defaultStyle;
         FloatingTipView tip = this.tipView;
         String screenName = tip.screenName;
         if (screenName != null) {
            LauncherApp.logEvent("screen_close", 4, screenName);
         }

         tip.animate().alpha(0.0F).setDuration(300L).withEndAction(new EndAction(2)).start();
         // The dispatcher names this dialog's close method and goes to the color animation that
         // takes the overlay to 0.
         TaskDispatcher dispatcher = new TaskDispatcher(0, this, HighlightFavoritesDialog.class, "close", "close()V", 0, 0, 5);
         CutoutOverlayView.animateOverlayColor(this.cutoutOverlay, 0, dispatcher, 2);
      }
   }

   @Override
   public final int getLayoutResId() {
      return this.layoutResId;
   }

   @Override
   public final void removeOverlay() {
      // Removes the inflated root before the base class does its own removal.
      this.parentView.removeView(this.rootView);
      super.removeOverlay();
   }
}
