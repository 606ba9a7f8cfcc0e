/*
 * Runnable that captures a pair, result handler, callback and mode when it is built, then forwards
 * them unchanged on run to the Provider in the controller's context.
 */
package app.core;

import android.util.Pair;

/** Passes the stored pair, handler, callback and mode on to the controller's provider. */
public final class DeliverCallbackTask implements Runnable {
  public final FontChooserController controller;
  public final Pair pair;
  public final ResultHandler handler;
  public final FontCallback callback;
  public final int mode;

  public DeliverCallbackTask(
      FontChooserController controller,
      Pair pair,
      ResultHandler handler,
      FontCallback callback,
      int mode) {
    this.controller = controller;
    this.pair = pair;
    this.handler = handler;
    this.callback = callback;
    this.mode = mode;
  }

  @Override
  public final void run() {
    // The provider and both pair parts are cast, so a wrong type throws ClassCastException when
    // the task runs, not when it is built.
    Provider provider = (Provider) controller.context.provider;
    provider.dispatch(
        (Integer) pair.first,
        (Event) pair.second,
        handler,
        callback,
        mode);
  }
}
