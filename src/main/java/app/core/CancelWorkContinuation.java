/*
 * Resumes PeriodicUploadScheduler.cancelWorkByName: invokeSuspend stores the incoming result, sets
 * label's sign bit and calls the scheduler again with this object. A suspension marker is returned
 * as is, and any other outcome is boxed in ResultBox.
 */
package app.core;

public final class CancelWorkContinuation extends Continuation {
   public Object result;
   public int label;
   public final PeriodicUploadScheduler scheduler;

   public CancelWorkContinuation(PeriodicUploadScheduler scheduler, Continuation completion) {
      super(completion);
      this.scheduler = scheduler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.scheduler.cancelWorkByName(null, this);
      return outcome == SuspendMarker.COROUTINE_SUSPENDED ? outcome : new ResultBox(outcome);
   }
}
