/*
 * Resumes SharingHandler.share as a coroutine frame. It records the resumed result, sets the sign
 * bit of label, calls share again with a null first argument, and wraps any outcome that isn't
 * COROUTINE_SUSPENDED in a ResultBox.
 */
package app.core;

import dralalio.launcher.theming.sharing.SharingHandler;

public final class SharingContinuation extends Continuation {
   public final SharingHandler owner;
   public Object result;
   public int label;

   public SharingContinuation(SharingHandler owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.share(null, this);
      if (outcome != CoroutineSingletons.COROUTINE_SUSPENDED) {
         outcome = new ResultBox(outcome);
      }

      return outcome;
   }
}
