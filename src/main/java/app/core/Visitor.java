/*
 * Declares callbacks for ranges, scopes, indexed elements and results; the default visit applies
 * an operation to getTarget with the given argument.
 */
package app.core;

public interface Visitor {
   Object getTarget();

   void onRange(int start, int end);

   void setResult(Object result);

   void endScope();

   void emit(int first, int second, int third);

   void beginScope();

   void setElement(int index, Object element);

   void putAt(int index, Object element);

   default void visit(SuspendFunction operation, Object argument) {
      // The result of operation.call is discarded.
      operation.call(this.getTarget(), argument);
   }
}
