/*
 * Forwards each visibility change to the owner's Handler as message 1 carrying the boxed flag, so
 * the handler's thread processes it.
 */
package app.core;

import android.os.Handler;

public final class MainThreadNotifier implements VisibilityListener {

   public final HandlerHolder owner;

   public MainThreadNotifier(HandlerHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onVisibilityChanged(boolean visible) {
      Handler handler = this.owner.handler;
      handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(visible)));
   }
}
