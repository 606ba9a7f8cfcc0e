/*
 * Holds a start and an end time exactly as given, with no ordering check.
 */
package app.core;

public final class TimeSpan {
   public final long endTime;
   public final long startTime;

   public TimeSpan(long startTime, long endTime) {
      this.startTime = startTime;
      this.endTime = endTime;
   }
}
