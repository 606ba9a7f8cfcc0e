/*
 * A three-argument suspend lambda that runs one of two account actions through EmailVerifier. The
 * action is chosen by kind. invoke builds a fresh instance for the same branch and calls
 * invokeSuspend directly with Unit. invokeSuspend checks the result with throwIfFailed before
 * acting.
 */
package app.core;

import android.view.View;

import dralalio.launcher.niagarald.LauncherContext;

public final class SignOutLambda extends SuspendLambdaBase implements SuspendFunction3 {
   public final int $kind;
   public final EmailVerifier verifier;

   public SignOutLambda(EmailVerifier verifier, Continuation2 continuation, int kind) {
      super(3, continuation);
      this.$kind = kind;
      this.verifier = verifier;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.$kind;
      Unit unit = Unit.INSTANCE;
      EmailVerifier verifier = this.verifier;
      // kind 0 acknowledges the link e-mail prompt, any other kind clears the re-login request
      switch (kind) {
         case 0:
            AppUtils.throwIfFailed(result);
            // The event is logged only when setFlag, called with true and 65536L, returns true.
            if (((OnboardingController)verifier.emailChecker).setFlag(true, 65536L)) {
               Analytics2.logEvent(ScreenEvent.Companion, "link_email_acknowledged");
            }
            break;
         default:
            AppUtils.throwIfFailed(result);
            // Stores false under the re-login key, using the kind field of the LauncherContext.
            LogMessages2.putFlag(((LauncherContext)verifier.accountSource).kind, "dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", false);
            break;
      }

      return unit;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int kind = this.$kind;
      Unit unit = Unit.INSTANCE;
      EmailVerifier verifier = this.verifier;
      // The argument order is target, view, continuation, and a value of the wrong type throws
      // ClassCastException.
      ToggleTarget target = (ToggleTarget)first;
      View view = (View)second;
      Continuation2 continuation = (Continuation2)third;
      SignOutLambda lambda;
      switch (kind) {
         case 0:
            // Kind 0 maps to 0 and every other kind maps to 1. Both select the same branch in
            // invokeSuspend as this instance, and the new instance carries the caller's
            // continuation.
            lambda = new SignOutLambda(verifier, continuation, 0);
            lambda.invokeSuspend(unit);
            break;
         default:
            lambda = new SignOutLambda(verifier, continuation, 1);
            lambda.invokeSuspend(unit);
            break;
      }

      return unit;
   }
}
