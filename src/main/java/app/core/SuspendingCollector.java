/*
 * Acts as a resumable frame. On resume it saves the result, sets the sign bit of label while
 * keeping its low bits, and calls the suspend function again with 0 and itself.
 */
package app.core;

public final class SuspendingCollector extends ResolvableSource {
   public int label;
   public CollectorState state;
   public Object result;
   public final SuspendCall suspendFunction;

   public SuspendingCollector(SuspendCall suspendFunction, ResolvableSource completion) {
      super(completion);
      this.suspendFunction = suspendFunction;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit makes label negative, for example 2 becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.suspendFunction.invoke(0L, this);
   }
}
