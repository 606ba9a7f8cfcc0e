/*
 * Fixed ripple alpha values with value semantics: every instance equals every other and shares one
 * hash.
 */
package app.core;

public final class RippleAlphaConfig {

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RippleAlphaConfig) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      int h;
      // Only constants feed the hash, matching equals, which ignores state.
      h = Strings.lerp(0.1F, Float.hashCode(0.16F) * 31, 31);
      h = Strings.lerp(0.08F, h, 31);
      return h + Float.hashCode(0.1F);
   }

   @Override
   public final String toString() {
      return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
   }
}
