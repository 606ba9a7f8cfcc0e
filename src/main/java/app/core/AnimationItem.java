/*
 * Holds an animation's duration in milliseconds and its disposable target, with the index passed
 * on to ContextHelper.
 */
package app.core;

public final class AnimationItem extends ContextHelper {
   public long durationMs;
   public Disposable target;

   public AnimationItem(int index) {
      super(index);
   }
}
