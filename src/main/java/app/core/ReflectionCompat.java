/*
 * Holds the static reflection slots sAvailable and sMethod, plus a flag fixed at class load that
 * is true on API 27 (O_MR1) or newer.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
   public static boolean sAvailable;
   public static Method sMethod;
   public static final boolean isApi27OrHigher;

   static {
      boolean atLeast27;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
         atLeast27 = true;
      } else {
         atLeast27 = false;
      }
      isApi27OrHigher = atLeast27;
   }

}
