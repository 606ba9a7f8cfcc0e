/*
 * Ordering that inverts a delegate by swapping the compare arguments, so if the delegate puts 1
 * before 2, this puts 2 before 1. reverse() hands back the delegate instead of wrapping again.
 * Equality depends only on the delegate, and hashCode negates the delegate's.
 */
package app.core;


import java.io.Serializable;

public final class ReverseComparator extends Ordering implements Serializable {
   public final Ordering delegate;

   public ReverseComparator(Ordering forward) {
      super(0);
      this.delegate = forward;
   }

   @Override
   public Ordering reverse() {
      return this.delegate;
   }

   @Override
   public int compare(Object a, Object b) {
      return this.delegate.compare(b, a);
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (object instanceof ReverseComparator) {
         ReverseComparator that = (ReverseComparator)object;
         return this.delegate.equals(that.delegate);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return -this.delegate.hashCode();
   }

   @Override
   public String toString() {
      return this.delegate.toString().concat(".reverse()");
   }
}
