/*
 * Item animator with drag rules. A move whose old and new holder are the same header or footer
 * item is ended as a drop and reports false. Other moves defer to the superclass, and a holder can
 * be dropped when its getInstance is true or the superclass allows it.
 */
package app.core;

import android.content.Context;

public final class TouchDragController extends SlideUpItemAnimator {
  public static final DragCompanion Companion = new DragCompanion();
  
  @Override
  public final boolean onMove(BaseViewHolder oldHolder, BaseViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
    if (newHolder == oldHolder && (oldHolder instanceof HeaderItem || oldHolder instanceof FooterItem)) {
      onDropped(oldHolder);
      return false;
    } 
    return super.onMove(oldHolder, newHolder, fromX, fromY, toX, toY);
  }
  
  @Override
  public final boolean canDrop(BaseViewHolder holder) {
    // The holder is cast to CoroutineScopeHolder, so any other holder type throws here.
    return ((CoroutineScopeHolder)holder).getInstance() || super.canDrop(holder);
  }
  
  public TouchDragController(Context context) {
    super(context);
  }
}
