package app.core;

public final class ClearSubRootsContinuation extends ResolvableSource {

   public Object result;

   public int label;

   public final SessionController flow;

   public ClearSubRootsContinuation(SessionController flow, ResolvableSource completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // The sign bit in label marks re-entry before control returns to clearSavedSubRoots.
      this.label |= 0x80000000;
      return this.flow.clearSavedSubRoots(this);
   }
}
