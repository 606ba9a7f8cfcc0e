/*
 * Pairs a pointer input change with a long timestamp; both fields stay mutable.
 */
package app.core;

public final class TimestampedEntry extends Dispatcher {
  public IndirectPointerInputChange payload;
  
  public long timestamp;
}
