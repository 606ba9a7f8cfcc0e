package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The root module's close callbacks (ModuleRegistry, DisposeHandlers 0 to 29): each gets the instance that its
 * binding made when the container drops it, and releases what that instance holds. Only the battery part holds
 * anything: the other bound classes hold no resource (the network monitor's callback has no handle to leave
 * by), so their kinds do nothing.
 */
public final class DisposeHandlers implements Function1<Object, Object> {
    public final int kind;

    public DisposeHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object instance) {
        if (kind == 28 && instance instanceof BatteryMonitor) {
            // As HomeWidgetController tears it down: its job ends, it leaves its owner's listeners, and it
            // stops listening to the battery's broadcast.
            BatteryMonitor battery = (BatteryMonitor) instance;
            BitmapScaler.reset(battery.form, null);
            battery.owner.listeners.removeListener(battery);
            if (battery.registered) {
                battery.appContext.unregisterReceiver(battery);
                battery.registered = false;
            }
        }
        return Unit.INSTANCE;
    }
}
