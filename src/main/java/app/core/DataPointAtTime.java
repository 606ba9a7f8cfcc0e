/*
 * Mutable pair of a sample value and its timestamp, with value equality. Two points are equal only
 * when their times match and Float.compare reports the values equal, so NaN equals NaN while 0.0f
 * and -0.0f differ.
 */
package app.core;

public final class DataPointAtTime {
   public float dataPoint;
   public long time;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime point = (DataPointAtTime)other;
         return this.time != point.time ? false : Float.compare(this.dataPoint, point.dataPoint) == 0;
      }
   }

   @Override
   public final int hashCode() {
      // Float.hashCode follows the same equality as Float.compare, and the time's hash is scaled
      // by 31 before the value's hash is added.
      return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataPointAtTime(time=");
      builder.append(this.time);
      builder.append(", dataPoint=");
      builder.append(this.dataPoint);
      builder.append(')');
      return builder.toString();
   }
}
