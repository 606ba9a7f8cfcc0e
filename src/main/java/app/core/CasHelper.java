/*
 * Retries an Unsafe compare-and-swap on an object field, returning true on success and false once
 * the field no longer holds the expected value.
 */
package app.core;

import sun.misc.Unsafe;

public abstract class CasHelper {
   public static boolean compareAndSetField(Unsafe unsafe, BuildFlags target, long offset, Object expected, Object update) {
      do {
         if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
            return true;
         }
      } while(unsafe.getObject(target, offset) == expected);

      return false;
   }
}
