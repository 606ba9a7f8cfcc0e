/*
 * invokeSuspend chooses its branch by which field the constructor set: billingData first, then
 * action, else reporter. Each branch stores the incoming result and sets the sign bit of its own
 * counter before re-entering the owner with this frame. Only the action branch returns a value of
 * its own: the suspended marker passes through unchanged, and anything else is wrapped in a
 * ResultWrapper.
 */
package app.core;

/**
 * The frame of three suspend calls: DebugInfoReporter.switchContext, BillingData.resume and
 * SuspendAction.execute. The constructor that made it sets the one owner that invokeSuspend
 * re-enters.
 */
public final class ResultContinuation extends ResolvableSource {
   public Object result;
   public int label;
   public final DebugInfoReporter reporter;
   public final BillingData billingData;

   public final SuspendAction action;
   public int state;
   public Object input;

   public ResultContinuation(final DebugInfoReporter reporter, final ResolvableSource completion) {
      super(completion);
      this.reporter = reporter;
      this.billingData = null;
      this.action = null;
   }

   public ResultContinuation(BillingData billingData, ContinuationImpl continuation) {
      super(continuation);
      this.reporter = null;
      this.billingData = billingData;
      this.action = null;
   }

   // Continuation, оборачивающий полученный результат в ResultWrapper
   public ResultContinuation(SuspendAction action, ResolvableSource completion) {
      super(completion);
      this.reporter = null;
      this.billingData = null;
      this.action = action;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      if (this.billingData != null) {
         this.result = result;
         // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits of label stay as they
         // were.
         this.label |= Integer.MIN_VALUE;
         return BillingData.resume(this.billingData, null, null, this);
      }
      if (this.action != null) {
         this.input = result;
         this.state |= Integer.MIN_VALUE;
         Object res = this.action.execute(null, this);
         return res == CoroutineStates.COROUTINE_SUSPENDED ? res : new ResultWrapper(res);
      }
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      this.reporter.switchContext(this);
      throw null;
   }
}
