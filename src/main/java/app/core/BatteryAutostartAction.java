/*
 * A three-argument callback that queues a settings page through BatchSettings.submit. The page
 * holds either a battery optimization button or an autostart button, chosen by the kind given at
 * construction. Every call returns Unit.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

public final class BatteryAutostartAction implements SuspendFunction3 {
   public final int $kind;
   public final BatchSettings dispatcher;
   public final Context context;

   public BatteryAutostartAction(BatchSettings dispatcher, Context context, int kind) {
      this.$kind = kind;
      this.dispatcher = dispatcher;
      this.context = context;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      int kind = this.$kind;
      Unit unit = Unit.INSTANCE;
      Context context = this.context;
      BatchSettings dispatcher = this.dispatcher;
      // The sheet that holds the checkbox (unused here): a PlaygroundPage where DialogDispatcher shows it.
      Object holder = first;
      View view = (View)second;
      // third must be a Boolean. Any other type throws ClassCastException, and null throws
      // NullPointerException when it is unboxed.
      boolean checked = ((Boolean)third).booleanValue();
      BatteryOptimizationAction action;
      // kind 0 offers the battery button, any other kind the autostart button
      switch (kind) {
         case 0:
            // The battery branch builds BatteryOptimizationAction with mode 2, and the autostart
            // branch builds it with 3.
            action = new BatteryOptimizationAction(2, context, null);
            // The page pairs the string resource for the button with the action built just above
            // it.
            BatchSettings.submit(dispatcher, new SettingsActionPage(R.string.dialog_notifications_broken_button_battery, action, 2));
            break;
         default:
            action = new BatteryOptimizationAction(3, context, null);
            BatchSettings.submit(dispatcher, new SettingsActionPage(R.string.dialog_notifications_broken_button_autostart, action, 2));
            break;
      }

      return unit;
   }
}
