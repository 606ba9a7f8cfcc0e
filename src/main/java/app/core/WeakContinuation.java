/*
 * Resumes PermissionHolder.runSuspend as a coroutine frame. It stores the resumed result, sets the
 * sign bit of label, and calls runSuspend again with null, false, false and itself, returning that
 * outcome unwrapped.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakContinuation extends Continuation {
   public final PermissionHolder owner;
   public Object result;
   public int label;
   public WeakReference weakResult;
   public boolean flagA;
   public boolean flagB;

   public WeakContinuation(PermissionHolder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.runSuspend(null, false, false, this);
   }
}
