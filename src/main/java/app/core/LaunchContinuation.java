/*
 * Resumes TaskWrapper.invoke: invokeSuspend saves the result, sets label's sign bit and calls
 * task.invoke(null, this), returning whatever that call returns.
 */
package app.core;

public final class LaunchContinuation extends Continuation {
   public Object result;
   public int label;
   public final TaskWrapper task;

   public LaunchContinuation(TaskWrapper task, Continuation completion) {
      super(completion);
      this.task = task;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.task.invoke(null, this);
   }
}
