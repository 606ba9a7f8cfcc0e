/*
 * Groups tips in a list and stands in for a single tip: each getter delegates to the only item
 * when the list holds exactly one, and otherwise calls Assertions.fail and returns null, 0 or
 * false. Equality, hash and iteration all use the list, so two composites match when they hold
 * equal tips in the same order.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class TipComposite extends TipBase implements Iterable<TipBase> {
   public final ArrayList<TipBase> items = new ArrayList<TipBase>();

   @Override
   public final String getLabel() {
      if (this.items.size() == 1) {
         return this.items.get(0).getLabel();
      } else {
         Assertions.fail();
         return null;
      }
   }

   @Override
   public final int getCount() {
      if (this.items.size() == 1) {
         return this.items.get(0).getCount();
      } else {
         Assertions.fail();
         return 0;
      }
   }

   @Override
   public final long getDuration() {
      if (this.items.size() == 1) {
         return this.items.get(0).getDuration();
      } else {
         Assertions.fail();
         return 0L;
      }
   }

   @Override
   public final boolean isActive() {
      if (this.items.size() == 1) {
         return this.items.get(0).isActive();
      } else {
         Assertions.fail();
         return false;
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other == this || other instanceof TipComposite && ((TipComposite)other).items.equals(this.items);
   }

   @Override
   public final int hashCode() {
      return this.items.hashCode();
   }

   @Override
   public final Iterator<TipBase> iterator() {
      return this.items.iterator();
   }
}
