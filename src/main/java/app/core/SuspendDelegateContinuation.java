package app.core;

public final class SuspendDelegateContinuation extends ResolvableSource {
   public Object result;
   public int flags;
   public final EmailVerifier verifier;

   public SuspendDelegateContinuation(EmailVerifier verifier, ResolvableSource completion) {
      super(completion);
      this.verifier = verifier;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sign bit marks the label so the verifier resumes from its saved state.
      this.flags |= Integer.MIN_VALUE;
      // Re-enters checkAttachedEmail with this continuation so it resumes from its saved label.
      return this.verifier.checkAttachedEmail(this);
   }
}
