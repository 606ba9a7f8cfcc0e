/*
 * Holds one static buffer-pool size, fixed when the class is initialized and read from the
 * kotlinx.serialization.json.pool.size system property.
 */
package app.core;

public abstract class JsonBufferPool {
   public static final int poolSize;

   // Reads the pool size from a system property; falls back to 2097152 when it is unset or cannot be read.
   static {
      Object result;
      Object fallback = null;
      resolved: {
         Throwable error;
         failed: {
            String property;
            try {
               property = System.getProperty("kotlinx.serialization.json.pool.size");
            } catch (Throwable e) {
               error = e;
               break failed;
            }

            if (property != null) {
               try {
                  // Any Integer returned here becomes poolSize unchanged, and a null result takes
                  // the default.
                  result = Strings.toIntOrNull(property);
                  break resolved;
               } catch (Throwable e) {
                  error = e;
               }
            } else {
               result = fallback;
               break resolved;
            }
         }

         // Exceptions from reading or parsing are kept in a FailureResult, so class initialization
         // does not fail.
         result = new FailureResult(error);
      }

      Integer size;
      if (!(result instanceof FailureResult)) {
         size = (Integer)result;
      } else {
         // A failure maps to the null fallback, so it also ends at 2097152.
         size = (Integer)fallback;
      }

      if (size != null) {
         poolSize = size;
      } else {
         poolSize = 2097152;
      }

   }
}
