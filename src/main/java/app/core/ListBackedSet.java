/*
 * Set backed by an ArrayList that keeps insertion order and rejects duplicates on add, so adds and
 * lookups are linear scans. Most operations delegate straight to the list, while equality and
 * array conversion go through helpers.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ListBackedSet implements Set, MutableSetMarker {
   public final ArrayList items;

   public ListBackedSet() {
      this.items = new ArrayList();
   }

   @Override
   public final boolean add(Object element) {
      // Checking contains first keeps elements unique; a duplicate returns false and leaves the
      // list untouched.
      return !this.items.contains(element) && this.items.add(element);
   }

   @Override
   public final boolean addAll(Collection elements) {
      Iterator iterator = elements.iterator();
      boolean changed = false;

      boolean result;
      while(true) {
         // result copies changed before the hasNext check, so the method reports whether any
         // element was newly added. Empty input returns false.
         result = changed;
         if (!iterator.hasNext()) {
            break;
         }

         // add runs for every element; changed only latches to true.
         if (this.add(iterator.next()) && !changed) {
            changed = true;
         }
      }

      return result;
   }

   @Override
   public final void clear() {
      this.items.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.items.contains(element);
   }

   @Override
   public final boolean containsAll(Collection elements) {
      return this.items.containsAll(elements);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         // Only another ListBackedSet can compare equal. Other Set types return false even when
         // they hold the same elements.
         if (other instanceof ListBackedSet) {
            if (EqualityUtils.setEquals(this.items, ((ListBackedSet)other).items)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Sums element hashes with null counting as 0, so order does not matter; for example, {1, 2}
      // gives 3.
      int hash = 0;
      for (Object element : this.items) {
         if (element != null) {
            hash += element.hashCode();
         }
      }
      return hash;
   }

   @Override
   public final boolean isEmpty() {
      return this.items.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return this.items.iterator();
   }

   @Override
   public final boolean remove(Object element) {
      return this.items.remove(element);
   }

   @Override
   public final boolean removeAll(Collection elements) {
      return this.items.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection elements) {
      return this.items.retainAll(elements);
   }

   @Override
   public final int size() {
      return this.items.size();
   }

   @Override
   public final Object[] toArray() {
      return BundleFactory.toArray(this);
   }

   @Override
   public final Object[] toArray(Object[] param) {
      return BundleFactory.toArray(this, param);
   }
}
