/*
 * Acts as a context element whose parent links to an enclosing store, forming a chain that is used
 * to detect nested updates on the same data. Its context operations delegate to shared helpers,
 * and getKey returns ResourceHolder2.defaultKey.
 */
package app.core;

public final class PreferenceStore implements MarkerInterface, ContextEntry {
   public final PreferenceStore parent;
   public final CounterScope data;

   public PreferenceStore(PreferenceStore parent, CounterScope data) {
      this.parent = parent;
      this.data = data;
   }

   @Override
   public final ContextValue transform(ContextValue context) {
      return ContextHelper.combine(this, context);
   }

   @Override
   public final ContextValue bindKey(ContextKey key) {
      return DispatcherHolder.getElement(this, key);
   }

   @Override
   public final Object accept(SuspendFunction operation, Object initial) {
      // The operation receives the accumulated value first and this element second.
      return operation.call(initial, this);
   }

   @Override
   public final MarkerInterface withKey(ContextKey key) {
      return DispatcherHolder.removeKey(this, key);
   }

   // Walks up the chain of enclosing stores; a nested update on the same data is rejected.
   public final void updateData(CounterScope scope) {
      // The scope must be the same object, not just an equal one. When the chain ends with no
      // match, the method returns quietly, so an update at the top level is allowed.
      if (this.data != scope) {
         PreferenceStore enclosing = this.parent;
         if (enclosing != null) {
            enclosing.updateData(scope);
            return;
         }
      } else {
         // Reaching this branch means an update was started inside another update on the same
         // data, and Preconditions.check is given only the message that explains this.
         Preconditions.check("Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.");
      }

   }

   @Override
   public final ContextKey getKey() {
      return ResourceHolder2.defaultKey;
   }
}
