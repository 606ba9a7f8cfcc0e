/*
 * Holds a style key together with the Failure2 value it is paired with.
 */
package app.core;

public final class AtAGlanceStyleRef {
   public final String key;
   public final Failure2 failure;

   public AtAGlanceStyleRef(Failure2 failure, String key) {
      this.key = key;
      this.failure = failure;
   }
}
