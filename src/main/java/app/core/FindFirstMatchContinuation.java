/*
 * Resumes IconPackDownloadManager.findFirstMatch: invokeSuspend saves the result, sets label's
 * sign bit and calls findFirstMatch(null, this). Its value is returned without boxing.
 */
package app.core;

public final class FindFirstMatchContinuation extends Continuation {
   public Object result;
   public int label;
   public final IconPackDownloadManager manager;

   public FindFirstMatchContinuation(IconPackDownloadManager manager, Continuation completion) {
      super(completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.manager.findFirstMatch(null, this);
   }
}
