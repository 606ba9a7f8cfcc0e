/*
 * Abstract base for bindings that carry two ints, kind and level. Subclasses must implement bind
 * and may override resolveRoute, which returns null by default. toString gives the runtime class's
 * simple name, or an empty string when that name is null.
 */
package app.core;

public abstract class NavigationBinding {
   public final int kind;
   public final int level;

   public NavigationBinding(int kind, int level) {
      this.kind = kind;
      this.level = level;
   }

   // Bit 1 of the mask resets kind to 0, bit 2 resets level to 0.
   public NavigationBinding(int kind, int level, int defaultsMask) {
      // For example, kind 5 and level 2 with mask 3 give 0 and 0, and with mask 2 give 5 and 0.
      this((defaultsMask & 1) != 0 ? 0 : kind, (defaultsMask & 2) != 0 ? 0 : level);
   }

   public abstract void bind(NavRoute route, Visitor visitor, NavTarget target, SyncContext syncContext, GroupSource groupSource);

   public RouteInfo resolveRoute(NavRoute route) {
      return null;
   }

   @Override
   public final String toString() {
      String name = ComponentFactory.keyOf(this.getClass()).getSimpleName();
      String result;
      if (name == null) {
         result = "";
      } else {
         result = name;
      }

      return result;
   }
}
