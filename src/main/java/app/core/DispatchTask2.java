/*
 * A suspendable action whose behavior is picked by the integer kind. invoke wraps the given
 * completion in a fresh instance of the same kind, and execute checks the incoming result with
 * AppUtils.throwIfFailed before doing anything else. Only kind 0 produces a value: a list built
 * from the values held in WidgetRegistry.items. Every other kind returns null once the check
 * passes.
 */
package app.core;

import java.util.Collection;

public final class DispatchTask2 extends SuspendLambdaBase implements ActionFunction {
   /**
    * Selects the branch in both invoke and execute; any value other than 0 through 5 falls to the
    * default branch.
    */
   public final int kind;

   public DispatchTask2(int arity, int kind, Continuation2 completion) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object completion) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Continuation2 continuation = (Continuation2) completion;
      // Kind 0 calls execute at once on the new instance, with the unit value as the prior result.
      // Every other kind builds an arity-1 instance, checks the unit value and returns null. A
      // kind outside 0 to 5 builds its instance with kind 6.
      switch(kind) {
      case 0:
         return new DispatchTask2(1, 0, continuation).execute(unit);
      case 1:
         new DispatchTask2(1, 1, continuation);
         AppUtils.throwIfFailed(unit);
         return null;
      case 2:
         new DispatchTask2(1, 2, continuation);
         AppUtils.throwIfFailed(unit);
         return null;
      case 3:
         new DispatchTask2(1, 3, continuation);
         AppUtils.throwIfFailed(unit);
         return null;
      case 4:
         new DispatchTask2(1, 4, continuation);
         AppUtils.throwIfFailed(unit);
         return null;
      case 5:
         new DispatchTask2(1, 5, continuation);
         AppUtils.throwIfFailed(unit);
         return null;
      default:
         new DispatchTask2(1, 6, continuation);
         AppUtils.throwIfFailed(unit);
         return null;
      }
   }

   @Override
   public final Object execute(Object result) {
      switch(this.kind) {
      case 0:
         AppUtils.throwIfFailed(result);
         Collection values = WidgetRegistry.items.values();
         SerializableRandom random = ProgressSource.defaultRandom;
         // The list built by CollectionsHelper.toList from the registry values is the only
         // non-null result execute gives.
         return CollectionsHelper.toList(values);
      case 1:
         AppUtils.throwIfFailed(result);
         return null;
      case 2:
         AppUtils.throwIfFailed(result);
         return null;
      case 3:
         AppUtils.throwIfFailed(result);
         return null;
      case 4:
         AppUtils.throwIfFailed(result);
         return null;
      case 5:
         AppUtils.throwIfFailed(result);
         return null;
      default:
         AppUtils.throwIfFailed(result);
         return null;
      }
   }
}
