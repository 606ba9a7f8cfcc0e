/*
 * Opens a battery settings screen when a dialog button is clicked. launch receives the dialog, the
 * clicked view and the continuation. It builds a new instance with the same action code, stores
 * the view on it and runs execute at once. execute checks the passed result, then starts one of
 * two screens through AppUtils.startActivitySafely: for codes 0 and any other, the intent from
 * RestartClickListener.batterySettingsIntent; for codes 1 and 2, the ignore-battery-optimization
 * settings intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class BatteryOptimizationAction extends SuspendLambdaBase implements SuspendFunction3 {

    /**
     * Set by launch on the fresh instance before execute runs; it stays null if execute is reached
     * without launch.
     */
    public View view;
    /**
     * Selects the screen: 0 and any value outside 0–2 use batterySettingsIntent, while 1 and 2 use
     * the ignore-battery-optimization settings.
     */
    public final int action;
    public final Context context;

    public BatteryOptimizationAction(int action, Context context, kotlin.coroutines.Continuation continuation) {
        // The 3 matches the three arguments that launch receives.
        super(3, continuation);
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object execute(Object result) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        View view = this.view;
        switch (action) {
            case 0:
                AppUtils.throwIfFailed(result);
                Intent intent = RestartClickListener.batterySettingsIntent();
                // batterySettingsIntent may return null; then nothing is started and execute still
                // returns Unit.
                if (intent != null) {
                    AppUtils.startActivitySafely(intent, context, view);
                }
                return unit;
            case 1:
                AppUtils.throwIfFailed(result);
                AppUtils.startActivitySafely(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), context, view);
                return unit;
            case 2:
                AppUtils.throwIfFailed(result);
                AppUtils.startActivitySafely(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"), context, view);
                return unit;
            default:
                AppUtils.throwIfFailed(result);
                Intent intent2 = RestartClickListener.batterySettingsIntent();
                if (intent2 != null) {
                    AppUtils.startActivitySafely(intent2, context, view);
                }
                return unit;
        }
    }

    @Override
    public final Object launch(Object obj, Object obj2, Object context) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        Context context2 = this.context;
        // The dialog whose button was clicked (unused here): the dialog host where DialogDispatcher shows it.
        Object typeToken = obj;
        View view = (View) obj2;
        // The clicking coroutine's continuation: Kotlin's own where DialogDispatcher runs the button.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) context;
        switch (action) {
            case 0:
                BatteryOptimizationAction access = new BatteryOptimizationAction(0, context2, continuation);
                access.view = view;
                access.execute(unit);
                return unit;
            case 1:
                BatteryOptimizationAction access2 = new BatteryOptimizationAction(1, context2, continuation);
                access2.view = view;
                access2.execute(unit);
                return unit;
            case 2:
                BatteryOptimizationAction access3 = new BatteryOptimizationAction(2, context2, continuation);
                access3.view = view;
                access3.execute(unit);
                return unit;
            default:
                // Every code outside 0–2 collapses to 3 here, and execute also routes 3 to its
                // default branch.
                BatteryOptimizationAction access4 = new BatteryOptimizationAction(3, context2, continuation);
                access4.view = view;
                access4.execute(unit);
                return unit;
        }
    }
}
