/*
 * Four-argument callback that reports a share menu item's label to a listener in one of three
 * forms chosen by mode. Mode 0 wraps the label with SHARE, mode 1 passes it unchanged, and any
 * other mode wraps it with SHORTCUT. The four arguments are cast to host, view, item and bundle
 * but not used further, so a wrong argument type still fails at its cast.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public final class ShareMenuHandler implements QuadFunction {
   public final int mode;
   public final ShareListener listener;
   public final ShareMenuItem item;

   public ShareMenuHandler(ShareListener listener, ShareMenuItem item, int mode) {
      this.mode = mode;
      this.listener = listener;
      this.item = item;
   }

   /**
    * This constructor always selects mode 2, which takes the SHORTCUT branch.
    */
   public ShareMenuHandler(ShareMenuItem item, ShareListener listener) {
      this.mode = 2;
      this.item = item;
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      // Every branch returns Unit.INSTANCE, so callers receive no meaningful value.
      Unit result = Unit.INSTANCE;
      ShareListener listener = this.listener;
      ShareMenuItem item = this.item;
      ShareMenuHost host = (ShareMenuHost) p1;
      View view = (View) p2;
      ViewItem viewItem = (ViewItem) p3;
      Bundle bundle = (Bundle) p4;
      switch (this.mode) {
         case 0: {
            Companion companion = ShareMenuItem.Companion;
            String label = item.label;
            // The getClass call throws if the companion is null; its result is discarded before
            // the static create call.
            companion.getClass();
            listener.onShare(Companion.create(label, ShareMenuItem.SHARE));
            return result;
         }
         case 1:
            listener.onShare(item.label);
            return result;
         default: {
            Companion companion = ShareMenuItem.Companion;
            String label = item.label;
            companion.getClass();
            listener.onShare(Companion.create(label, ShareMenuItem.SHORTCUT));
            return result;
         }
      }
   }
}
