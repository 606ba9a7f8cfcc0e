/*
 * Immutable holder for six view settings: three flags (enabled, animated, clipped) and three
 * integers (count, radius, padding), all set once by the constructor without checks.
 */
package app.core;

public final class ViewConfig {
   public final boolean enabled;
   public final boolean animated;
   public final int count;
   public final boolean clipped;
   public final int radius;
   public final int padding;

   public ViewConfig(boolean enabled, boolean animated, int count, boolean clipped, int radius, int padding) {
      this.enabled = enabled;
      this.animated = animated;
      this.count = count;
      this.clipped = clipped;
      this.radius = radius;
      this.padding = padding;
   }
}
