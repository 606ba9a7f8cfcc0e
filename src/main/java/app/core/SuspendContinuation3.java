/*
 * Continuation for a suspend block. invokeSuspend stores the incoming result, sets bit 31 of label
 * and calls the block with this continuation as its last argument.
 */
package app.core;

public final class SuspendContinuation3 extends Continuation {
   public WorkOperations target;
   public SuspendSource source;
   public int label;
   public SuspendCallback callback;
   public final SuspendBlock delegate;
   public Object result;

   public SuspendContinuation3(SuspendBlock block, Continuation continuation) {
      super(continuation);
      this.delegate = block;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting bit 31 makes label negative.
      this.label |= 1 << 31;
      Object value = this.delegate.invoke(null, null, null, null, this);
      // The suspended marker is returned as is; any other value is wrapped in a ResultBox.
      return value == CoroutineSingletons.COROUTINE_SUSPENDED
         ? value
         : new ResultBox(value);
   }
}
