package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * The home widgets' battery part (HomeWidgetController makes it while SHOW_BATTERY is on, and tears
 * it down by cancelling its job, leaving its owner's listeners and unregistering it). Like the
 * weather and calendar parts it listens to the time-zone monitor: once that starts listening (the
 * home screen shows), it registers for the battery's broadcast; each change becomes its label, the
 * level in percent and whether the battery charges, and the widgets are redrawn. The root module files it under
 * ActionDispatcher4 too (ActionHandler2 15), the key that the action controller takes it by.
 */
public final class BatteryMonitor extends BroadcastReceiver implements TimeListener, ActionDispatcher4 {
    public final HomeWidgetController controller;
    public final TimeZoneMonitor owner;
    public final Context appContext;
    /** The job that the part's work runs under; cancelled when the part is torn down. */
    public final Job form = JobKt.Job(null);
    public boolean registered;
    /** The battery as the widgets show it; null until the first broadcast arrives. */
    public BatteryLabel eventTitle;

    public BatteryMonitor(HomeWidgetController controller) {
        this.controller = controller;
        this.owner = (TimeZoneMonitor) controller.context;
        Context application = owner.context.getApplicationContext();
        this.appContext = application != null ? application : owner.context;
        owner.listeners.add(this);
        // A monitor that already listens told its listeners before this part existed.
        if (owner.dispatching) {
            onTimeTick();
        }
    }

    @Override
    public void onTimeTick() {
        if (!registered) {
            registered = true;
            // The battery broadcast is sticky: registering answers with the current state.
            Intent current = appContext.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (current != null) {
                onReceive(appContext, current);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level < 0 || scale <= 0) {
            return;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        BatteryLabel label = new BatteryLabel(Math.round(level * 100f / scale) + "%", charging);
        // An unchanged level and state redraw nothing.
        if (!label.equals(eventTitle)) {
            eventTitle = label;
            controller.updateDisplay();
        }
    }
}
