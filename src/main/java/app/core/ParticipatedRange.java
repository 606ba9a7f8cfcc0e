/*
 * Single range from 0 to 3 labelled "Participated". equals treats every ParticipatedRange as equal
 * whatever its bounds, and the constant hashCode agrees with that.
 */
package app.core;

public final class ParticipatedRange extends IntRangeBase {
   public static final ParticipatedRange PARTICIPATED = new ParticipatedRange(0, 3);

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ParticipatedRange)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1222431282;
   }

   @Override
   public final String toString() {
      return "Participated";
   }

   public ParticipatedRange(int start, int end) {
      super(start, end);
   }
}
