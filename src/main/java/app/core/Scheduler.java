/*
 * Schedules an AdapterLookup and returns a ScheduledFuture that tracks it.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

public interface Scheduler {
  ScheduledFuture schedule(AdapterLookup adapterLookup);
}
