/*
 * Routes a two-argument call to one of three adders, chosen by the kind fixed at construction:
 * kind 0 adds to a collection builder, kind 1 adds to an Accumulator, and any other kind adds a
 * range to a range-set builder.
 */
package app.core;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.Range;

import java.util.function.BiConsumer;

public final class BiConsumerDispatcher implements BiConsumer {
   public final int kind;

   public BiConsumerDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final void accept(Object first, Object second) {
      switch(this.kind) {
      case 0:
         ((ImmutableCollection.Builder)first).add(second);
         break;
      case 1:
         ((Accumulator)first).add(second);
         break;
      // Any kind other than 0 or 1 lands here; an empty range is not added but reported through
      // ArgumentChecks.fail, with the range in the message.
      default:
         ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder)first;
         Range range = (Range)second;
         if (!range.isEmpty()) {
            builder.add(range);
         } else {
            ArgumentChecks.fail(Strings.lenientFormat("range must not be empty, but was %s", range));
         }
      }

   }
}
