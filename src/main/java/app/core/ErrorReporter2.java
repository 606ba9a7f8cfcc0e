package app.core;

public final class ErrorReporter2 extends AbstractJobNode {
   public final JobHandle owner;
   public final SelectContinuation handler;

   public ErrorReporter2(JobHandle owner, SelectContinuation handler) {
      this.owner = owner;
      this.handler = handler;
   }

   @Override
   public final boolean isRecoverable() {
      return false;
   }

   @Override
   public final void onError(Throwable cause) {
      JobHandle owner = this.owner;
      Unit unit = Unit.INSTANCE;
      // Every error goes to the handler as the owner plus Unit. The cause is not passed on.
      this.handler.handle(owner, unit);
   }

   /** A value that no branch knows (ThemeSettings3's colour types): reported as a warning; the caller goes on. */
   public static void reportInvalid(int value) {
      BundleFactory.logWarning("Invalid value: " + value);
   }
}
