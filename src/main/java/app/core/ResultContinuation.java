package app.core;

public final class ResultContinuation extends ResolvableSource {
   public Object result;
   public int label;
   public final DebugInfoReporter reporter;

   public ResultContinuation(final DebugInfoReporter reporter, final ResolvableSource completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its lower bits.
      this.label |= Integer.MIN_VALUE;
      this.reporter.switchContext(this);
      throw null;
   }
}
