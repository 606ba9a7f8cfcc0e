/*
 * Schedules a repeating Runnable on the owner's executor, wrapped in a ScheduledRunnable that also
 * carries the owner and the lookup passed to schedule. Kind 0 selects fixed-rate timing; any other
 * kind selects fixed-delay timing.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RepeatingSchedule implements Scheduler {
   public final int kind;
   public final ExecutorHolder owner;
   public final Runnable task;
   public final long initialDelay;
   public final long period;
   public final TimeUnit unit;

   public RepeatingSchedule(ExecutorHolder owner, Runnable task, long initialDelay, long period, TimeUnit unit, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.task = task;
      this.initialDelay = initialDelay;
      this.period = period;
      this.unit = unit;
   }

   @Override
   public final ScheduledFuture schedule(AdapterLookup context) {
      int kind = this.kind;
      Runnable task = this.task;
      ExecutorHolder owner = this.owner;
      // Example with initialDelay 0, period 5 and seconds: fixed rate aims at starts 0, 5, 10;
      // fixed delay with 2-second runs gives 0, 7, 14.
      switch(kind) {
      case 0:
         return owner.executor.scheduleAtFixedRate(new ScheduledRunnable(owner, task, context, 0),
               this.initialDelay, this.period, this.unit);
      default:
         return owner.executor.scheduleWithFixedDelay(new ScheduledRunnable(owner, task, context, 2),
               this.initialDelay, this.period, this.unit);
      }
   }
}
