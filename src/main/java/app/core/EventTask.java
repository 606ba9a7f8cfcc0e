package app.core;

import android.os.Bundle;

/**
 * Captures one event's name, origin, timestamp, parameter bundle and three flags. Running it later
 * passes them unchanged to the host's dispatch call.
 */
public final class EventTask implements Runnable {

  public final String name;
  public final String origin;
  public final long timestamp;
  /**
   * Only the bundle reference is stored, so any edits to that bundle before run executes are
   * dispatched too.
   */
  public final Bundle params;
  public final boolean isAuto;
  public final boolean isBackground;
  public final boolean isCritical;

  public final EventSender host;

  public EventTask(EventSender host, String name, String origin, long timestamp,
      Bundle params, boolean isAuto, boolean isBackground, boolean isCritical) {
    this.name = name;
    this.origin = origin;
    this.timestamp = timestamp;
    this.params = params;
    this.isAuto = isAuto;
    this.isBackground = isBackground;
    this.isCritical = isCritical;
    this.host = host;
  }

  @Override
  public void run() {
    host.dispatch(name, origin, timestamp, params, isAuto, isBackground, isCritical);
  }
}
