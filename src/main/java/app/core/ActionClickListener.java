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
      // A nonzero action opens the terms of service, zero the privacy policy (the documents of the
      // terms version in settings). The callback runs after either.
      if (this.action != 0) {
         // The arg must be a View, or the cast throws.
         View view = (View)arg;
         CoroutineLauncher.openUrl(this.context, ServerHosts.url(TermsLinkClick.TERMS_OF_SERVICE_URL));
         this.callback.onAction();
         return VoidResult.INSTANCE;
      } else {
         View view = (View)arg;
         CoroutineLauncher.openUrl(this.context, ServerHosts.url(TermsLinkClick.PRIVACY_POLICY_URL));
         this.callback.onAction();
         return VoidResult.INSTANCE;
      }
   }
}
