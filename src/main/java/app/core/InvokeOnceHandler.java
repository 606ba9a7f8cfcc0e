/*
 * Wraps a ThrowableHandler so that it runs only for the first handle call; an atomic flag goes
 * from 0 to 1 once, and every later call does nothing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends AbstractJobNode {
   public static final AtomicIntegerFieldUpdater INVOKED_UPDATER;
   public final ThrowableHandler handler;
   private volatile int _invoked$volatile;

   static {
      INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");
   }

   public InvokeOnceHandler(ThrowableHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void handle(Throwable cause) {
      // compareAndSet checks and sets the flag in one atomic step, so two threads calling handle
      // together cannot both invoke the handler.
      if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
         this.handler.invoke(cause);
      }

   }

   @Override
   public final boolean isOnce() {
      return true;
   }
}
