package app.core;

import java.util.function.BiConsumer;

public final class BiConsumerDispatcher implements BiConsumer {
   public final int kind;

   public BiConsumerDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final void accept(Object first, Object second) {
      // Any kind other than 0 or 1 takes the range branch.
      switch(this.kind) {
      case 0:
         ((ValueBuilder)first).add(second);
         break;
      case 1:
         ((Accumulator)first).add(second);
         break;
      default:
         RangeListBuilder builder = (RangeListBuilder)first;
         ValueRange range = (ValueRange)second;
         // A range whose bounds are equal is rejected through ArgumentChecks.fail and never added.
         if (!range.lowerBound.equals(range.upperBound)) {
            builder.ranges.add(range);
         } else {
            ArgumentChecks.fail(MessageFormats.format("range must not be empty, but was %s", range));
         }
      }

   }
}
