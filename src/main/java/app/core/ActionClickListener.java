package app.core;

import android.content.Context;
import android.view.View;

public final class ActionClickListener implements ActionHandler {
   public final int action;
   public final Context context;
   public final StateEnum settings;
   public final ClickCallback callback;

   public ActionClickListener(Context context, StateEnum settings, ClickCallback callback, int action) {
      this.action = action;
      this.context = context;
      this.settings = settings;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object arg) {
      // A nonzero action opens the URI from subtitle, zero opens the intent from componentName.
      // The callback runs after either.
      if (this.action != 0) {
         // The arg must be a View, or the cast throws.
         View view = (View)arg;
         CoroutineLauncher.open(this.context, HashUtil.resolveUri(this.settings.subtitle));
         this.callback.onAction();
         return VoidResult.INSTANCE;
      } else {
         View view = (View)arg;
         CoroutineLauncher.open(this.context, HashUtil.resolveIntent(this.settings.componentName));
         this.callback.onAction();
         return VoidResult.INSTANCE;
      }
   }
}
