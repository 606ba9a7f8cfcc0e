/*
 * Continuation frame for a suspending MappingSource.map call. Its fields hold the state-machine
 * label, a saved mapper and the resumed result, and invokeSuspend re-enters map with this frame.
 */
package app.core;

public final class CoroutineResumeState extends ResolvableSource {
   public int label;
   public ValueMapper continuation;
   public Object result;
   public int resultState;
   public final MappingSource source;

   public CoroutineResumeState(MappingSource source, Continuation2 completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the high bit to flag a resumed call.
      this.resultState |= Integer.MIN_VALUE;
      return this.source.map(null, this);
   }
}
