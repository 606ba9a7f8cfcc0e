/*
 * Listener whose default methods ignore data events and indexed items and reject every
 * item-whitelist pair.
 */
package app.core;

public interface NodeVisitor extends DataEventListener, IndexedVisitor {
   @Override
   default void onDataEvent(DataEvent event) {
   }

   default void onIndexedItem(int index, NotificationEntry entry) {
   }

   default boolean acceptsPair(ItemData item, CharSequence whitelist) {
      return false;
   }
}
