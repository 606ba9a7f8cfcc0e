/*
 * Turns a three-argument invoke into a click on an item listener. It casts the first two arguments
 * to the holder and the view, unboxes the boolean flag without using it, and passes the holder and
 * view to the listener. It then returns the shared unit value.
 */
package app.core;

import android.view.View;

public final class ClickInvoker implements SuspendFunction3 {
   public final int kind;
   public final ItemClickListener action;

   public ClickInvoker(int kind, ItemClickListener action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(Object holderArg, Object viewArg, Object flagArg) {
      ItemViewHolder holder = (ItemViewHolder)holderArg;
      View v = (View)viewArg;
      ((Boolean)flagArg).booleanValue();
      // All three branches make the same call, so kind does not change the outcome.
      switch(this.kind) {
      case 0:
         this.action.onItemClick(holder, v);
         return UnitValue.INSTANCE;
      case 1:
         this.action.onItemClick(holder, v);
         return UnitValue.INSTANCE;
      default:
         this.action.onItemClick(holder, v);
         return UnitValue.INSTANCE;
      }
   }
}
