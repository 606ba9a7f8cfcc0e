/*
 * Chooses the widget stack's layout manager from the current accessibility state and returns it
 * wrapped in a WidgetStackSetup. Whichever manager is chosen fills both the layout role and the
 * controller role, so the two slots always hold the same object.
 */
package app.core;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dralalio.launcher.widget.stack.AccessibleWidgetStackLayoutManager;
import dralalio.launcher.widget.stack.WidgetStackLayoutManager;

public final class WidgetStackLayoutFactory {
   // Picks the accessible layout manager only while a spoken-feedback accessibility service is enabled.
   public static WidgetStackSetup create(Context context, float scale) {
      AccessibilityManager accessibilityManager = (AccessibilityManager)WidgetUtils.getSystemServiceTraced(context, AccessibilityManager.class);
      WidgetStackLayout layout;
      WidgetStackController controller;
      // A missing AccessibilityManager or disabled accessibility also selects the plain manager,
      // and the null check comes first so the later calls never run on null.
      if (accessibilityManager != null && accessibilityManager.isEnabled() && !accessibilityManager.getEnabledAccessibilityServiceList(1).isEmpty()) {
         // Only the accessible variant needs the context as well as the scale.
         AccessibleWidgetStackLayoutManager accessibleManager = new AccessibleWidgetStackLayoutManager(context, scale);
         layout = accessibleManager;
         controller = accessibleManager;
      } else {
         WidgetStackLayoutManager manager = new WidgetStackLayoutManager(scale);
         layout = manager;
         controller = manager;
      }

      return new WidgetStackSetup(layout, controller);
   }
}
