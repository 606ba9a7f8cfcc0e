/*
 * Resumes a suspended SuspendRunner call: it stores the delivered value, marks the label, and
 * re-enters runSuspend with itself, so the runner continues from the state saved in these fields.
 */
package app.core;

public final class SuspendCallbackContinuation extends ResolvableSource {
   public ResultStore resultStore;
   public CategoryLabels executor;
   public SettingsState owner;
   public Object result;
   public SettingsState stateHolder;
   public Object spare;
   public Object outcome;
   public int labelBits;
   public boolean isResumed;
   public final SuspendRunner runner;

   public SuspendCallbackContinuation(SuspendRunner runner, ResolvableSource completion) {
      super(completion);
      this.runner = runner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sign bit marks the label so the runner resumes from its saved state.
      this.labelBits |= Integer.MIN_VALUE;
      // The false and null arguments are placeholders, because the runner reads its real state
      // back from this continuation.
      return this.runner.runSuspend(false, null, this);
   }
}
